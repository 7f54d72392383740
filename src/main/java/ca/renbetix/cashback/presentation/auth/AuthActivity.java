/*
 * Hosts the login and sign-up tabs and runs Google sign-in for both. A request posted on the event
 * bus opens the Google sign-in screen with request code 1 or 2. The result returns through the
 * activity callbacks, where an OAuth token is fetched on an IO thread and posted on the bus as a
 * social login or register event. If the token needs user consent, the consent screen is shown,
 * and sign-in restarts once consent is given. An AuthResultEvent closes the screen and returns the
 * success URL, its title and the store id when a URL was supplied. Leaving by back or up resets
 * the API URL to the stored value.
 */
package ca.renbetix.cashback.presentation.auth;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import app.navigation.FragmentInjector;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.common.ActivityCallbacks;
import ca.renbetix.cashback.adapter.TabPagerAdapter;
import ca.renbetix.cashback.databinding.AuthActivityBinding;
import ca.renbetix.cashback.presentation.auth.login.LoginFragment;
import ca.renbetix.cashback.presentation.auth.login.event.LoginRequestedEvent;
import ca.renbetix.cashback.presentation.auth.login.event.RegisterRequestedEvent;
import ca.renbetix.cashback.presentation.auth.login.event.SocialLoginEvent;
import ca.renbetix.cashback.presentation.auth.login.event.SocialRegisterEvent;
import ca.renbetix.cashback.presentation.auth.register.RegisterFragment;
import ca.renbetix.cashback.presentation.common.DefaultActivityCallbacks;
import ca.renbetix.cashback.presentation.base.BaseFragment;
import ca.renbetix.cashback.presentation.value.ErrorMessageEvent;
import ca.renbetix.cashback.presentation.value.TextValue;
import ca.renbetix.cashback.presentation.main.MainActivity;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;

import rx.functions.Func1;

import java.util.concurrent.Callable;

public class AuthActivity extends BaseFragment<AuthActivityBinding> {
  /**
   * This is the target of up navigation through getSupportParentActivityIntent: the constructor
   * sets MainActivity, and AuthActivityBundler.inject may replace it.
   */
  public Class parentActivity;
  /**
   * When this is non-null at an AuthResultEvent, the URL, urlTitleToOpenOnSuccess and storeId are
   * returned as the activity result; when it is null the screen only finishes.
   */
  public String urlToOpenOnSuccess;
  public String urlTitleToOpenOnSuccess;
  public Long storeId;
  /**
   * These are the keys of the result extras, and they differ from the keys AuthActivityBundler
   * uses to read the launch bundle.
   */
  public static String EXTRA_URL = "KEY_URL";
  public static String EXTRA_URL_TITLE = "KEY_URL_TITLE";
  public static String EXTRA_STORE_ID = "KEY_STORE_ID";

  /**
   * These are the choices shown by the region picker that a TextValue event opens.
   */
  public static final String[] REGIONS = { "Example Canada", "Example Morocco"};
  /**
   * The client is built in onCreate with enableAutoManage, and startSignInForResult gets its
   * sign-in intent from it.
   */
  private GoogleApiClient apiClient;

  /**
   * The request code comes back in onActivityResult, where it decides whether the token becomes a
   * login or a register event.
   */
  private void startSignInForResult(int requestCode) {
    startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(apiClient), requestCode);
  }

  public AuthActivity() {
    this.parentActivity = MainActivity.class;
  }

  private void setupTabs() {
    // The page order sets the tab order, login first and then sign-up, and setupWithViewPager
    // takes each tab's title from the pager adapter.
    TabPagerAdapter adapter = new TabPagerAdapter(this, getSupportFragmentManager());
    adapter.addPage(new LoginFragment(), R.string.login);
    adapter.addPage(new RegisterFragment(), R.string.signup);
    getBinding().pager.setAdapter(adapter);
    getBinding().tabLayout.setupWithViewPager(getBinding().pager);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.auth_activity;
  }

  @Override
  protected ActivityCallbacks createActivityCallbacks() {
    return new DefaultActivityCallbacks() {
      // Request codes 1 and 2 tell sign-in apart from sign-up when the Google result returns. The
      // consent screen below is started with 3 or 4, the same code plus 2.
      private final int signInRequestCode = 1;
      private final int signUpRequestCode = 2;

      @Override
      public void onActivityResult(AppCompatActivity activity, int requestCode, int resultCode, Intent data) {
        if(requestCode == signInRequestCode || requestCode == signUpRequestCode) {
          GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
          // A missing result is dropped without posting an error.
          if(result == null) return;

          if(result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            // The account is built from the signed-in email with the Google account type so that
            // GoogleAuthUtil can issue a token for it.
            Account account = new Account(acct.getEmail(), "com.google");
            try {
              // The token is fetched inside a Callable so the blocking call can run on the
              // scheduler given next. If user consent is needed, the consent screen is launched
              // and an empty token is returned; once consent is given the sign-in runs again.
              rx.Observable.fromCallable((Callable<String>) () -> {
                String token;
                try {
                  token = GoogleAuthUtil.getToken(
                      AuthActivity.this, account, "oauth2:https://www.googleapis.com/auth/plus.login");
                } catch(UserRecoverableAuthException e) {
                  // For example, a sign-in result on code 1 that needs consent starts the consent
                  // screen on code 3.
                  AuthActivity.this.startActivityForResult(e.getIntent(), requestCode + 2);
                  token = "";
                }
                return token;
              }).subscribeOn(rx.schedulers.Schedulers.io()).first().filter((Func1<String, Boolean>) token -> !token.isEmpty()).subscribe(token -> {
                Object event = requestCode == signInRequestCode ?
                    new SocialLoginEvent(token) :
                    new SocialRegisterEvent(token);
                TheApplication.getEventBus().post(event);
              }, error -> runOnUiThread(() -> TheApplication.getEventBus().post(
                  new ErrorMessageEvent(getString(R.string.cant_login), error.getMessage()))));
            } catch(Exception e) {
              e.printStackTrace();
            }
          } else {
            TheApplication.getEventBus().post(
                new ErrorMessageEvent(AuthActivity.this.getString(R.string.cant_login), result.getStatus().getStatusMessage()));
          }
        } else if(requestCode == signInRequestCode + 2 || requestCode == signUpRequestCode + 2) {
          // For example, consent accepted on code 4 restarts sign-in with code 2, the sign-up
          // code, while any other result code ends the flow without a message.
          if(resultCode == Activity.RESULT_OK) startSignInForResult(requestCode - 2);
        } else {
          // Request codes outside 1 to 4 go to the default callbacks.
          super.onActivityResult(activity, requestCode, resultCode, data);
        }
      }

      @Override
      public void onSubscribe(AppCompatActivity activity, rx.internal.util.SubscriptionList subscriptions) {
        super.onSubscribe(activity, subscriptions);
        // Each event-bus subscription is added to the supplied list instead of being kept in a
        // field here.
        subscriptions.add(TheApplication.getEventBus()
            .ofType(RegisterRequestedEvent.class)
            .subscribe(e -> startSignInForResult(signInRequestCode)));

        subscriptions.add(TheApplication.getEventBus()
            .ofType(LoginRequestedEvent.class)
            .subscribe(e -> startSignInForResult(signUpRequestCode)));

        // A TextValue event opens the region picker over REGIONS, passes along the event's value,
        // and shows it on the activity's fragment manager.
        subscriptions.add(TheApplication.getEventBus()
            .ofType(TextValue.class)
            .subscribe(e -> FragmentInjector.regionPickerBuilder(REGIONS, R.string.change_region, e.getValue())
                .build()
                .show(activity.getSupportFragmentManager(), null)));
      }
    };
  }

  @Override
  public Intent getSupportParentActivityIntent() {
    return new Intent(this, parentActivity);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Back resets TheApplication.apiUrl to the stored value, the same way the up button does in
    // onOptionsItemSelected.
    TheApplication.apiUrl = TheApplication.getComponent().storedValueUseCase().getValue();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FragmentInjector.injectAuth(this);

    setSupportActionBar(getBinding().toolbar);

    ActionBar actionBar = getSupportActionBar();
    if(actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
      actionBar.setDisplayShowTitleEnabled(false);
    }

    setupTabs();
    // The options ask for the user's email and an ID token for the server client ID in resources,
    // and onActivityResult uses the email to build the Account.
    GoogleSignInOptions gso = new GoogleSignInOptions.Builder(
        GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestEmail()
        .requestIdToken(getString(R.string.google_server_client_ID))
        .build();

    // build Api Client
    apiClient = new GoogleApiClient.Builder(this)
        .enableAutoManage(this, connectionResult -> {

        })
        .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
        .build();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch(item.getItemId()) {
      case android.R.id.home:
        // Up resets the API URL and finishes directly, and returning true means the
        // parent-activity intent is not used.
        TheApplication.apiUrl = TheApplication.getComponent().storedValueUseCase().getValue();
        finish();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // This subscription is added again on each resume. On an AuthResultEvent it sets RESULT_OK
    // with extras only when urlToOpenOnSuccess is set; otherwise the caller gets the default
    // canceled result.
    addSubscription(TheApplication.getEventBus()
        .ofType(AuthResultEvent.class)
        .subscribe(e -> {
          if(urlToOpenOnSuccess != null) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_URL, urlToOpenOnSuccess);
            intent.putExtra(EXTRA_URL_TITLE, urlTitleToOpenOnSuccess);
            intent.putExtra(EXTRA_STORE_ID, storeId);
            setResult(Activity.RESULT_OK, intent);
          }
          finish();
        }));
  }
}
