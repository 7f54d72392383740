/*
 * Hosts the password recovery screen: it shows a RecoveryFragment, adds an up arrow and the
 * recovery title to the action bar, and closes itself when a RecoveryCompletedEvent arrives on the
 * application event bus. RecoveryEmailSentDialog posts that event once the user confirms the sent
 * email, so the screen stays open through validation errors and failed requests.
 */
package ca.renbetix.cashback.presentation.auth.recovery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.common.ActivityCallbacks;
import ca.renbetix.cashback.databinding.OneFragmentActivityBinding;
import ca.renbetix.cashback.presentation.common.DefaultActivityCallbacks;
import ca.renbetix.cashback.presentation.base.BaseSingleFragmentActivity;

import rx.internal.util.SubscriptionList;

public class RecoveryActivity extends BaseSingleFragmentActivity<OneFragmentActivityBinding> {


    @Override
    protected Fragment createFragment() {
        return new RecoveryFragment();
    }

    @Override
    protected ActivityCallbacks createActivityCallbacks() {
        return new DefaultActivityCallbacks() {
            @Override
            public void onSubscribe(AppCompatActivity activity, SubscriptionList subscriptions) {
                // Calling super keeps the shared handlers, so errors the fragment posts still show
                // as dialogs on this screen.
                super.onSubscribe(activity, subscriptions);

                // The subscription is added to the list handed in, along with the default ones,
                // rather than held by this class.
                subscriptions.add(TheApplication.getEventBus().ofType(RecoveryCompletedEvent.class)
                        .subscribe(dummy -> {
                            RecoveryActivity.this.finish();
                        }));
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // The title is set on the activity: onPostCreate puts the activity title back on the
        // action bar's toolbar, over a title set on the toolbar directly.
        setTitle(R.string.password_recovery);
    }
}
