package ca.renbetix.cashback.presentation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.data.preference.StoredValueUseCase;
import ca.renbetix.cashback.presentation.main.MainActivity;

import rx.Subscription;

import java.util.concurrent.TimeUnit;

/**
 * Splash screen
 */
public class SplashActivity extends AppCompatActivity {

  private StoredValueUseCase repository;
  private Subscription subscription;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    repository = TheApplication.getComponent().storedValueUseCase();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // The delayed load is dropped on pause and started again in onResume each time the screen
    // returns.
    if(subscription.isUnsubscribed()) return;

    subscription.unsubscribe();
    subscription = null;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Loads the stored value, the first one only (a network load is followed by the local one),
    // and delays it by 700 ms. It then sets the API URL before MainActivity opens, so screens
    // started later see that URL.
    subscription = repository.execute(null)
        .take(1)
        .delay(700L, TimeUnit.MILLISECONDS)
        .subscribe(url -> {
          TheApplication.apiUrl = url;
          startActivity(new Intent(this, MainActivity.class));
          overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
          // Finishing removes the splash from the back stack, so Back from MainActivity does not
          // return here.
          finish();
        });
  }
}
