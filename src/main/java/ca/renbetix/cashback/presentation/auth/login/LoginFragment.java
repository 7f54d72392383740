/*
 * Login screen that connects LoginViewModel's output streams to the application event bus and to
 * the Facebook SDK. onViewCreated sets the button listeners and registers the Facebook callback.
 * The Facebook login result comes back through onActivityResult into the CallbackManager, and from
 * there into the view model. Each onResume subscribes to the success, error, help and
 * region-request streams and turns them into bus events. It also listens on the bus for social
 * tokens and region choices and feeds them back into the view model. onStop wipes the password and
 * onDestroy logs out of Facebook.
 */
package ca.renbetix.cashback.presentation.auth.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.common.ViewModelFactory;
import ca.renbetix.cashback.lookup.store.StoreCredentialsLookupUseCase;
import ca.renbetix.cashback.lookup.store.StoreKeyLookupUseCase;
import ca.renbetix.cashback.lookup.store.StoreLookupUseCase;
import ca.renbetix.cashback.data.preference.StoredValueUseCase;
import ca.renbetix.cashback.databinding.LoginFragmentBinding;
import ca.renbetix.cashback.presentation.auth.AuthResultEvent;
import ca.renbetix.cashback.presentation.auth.common.AuthBaseFragment;
import ca.renbetix.cashback.presentation.auth.login.event.RegisterRequestedEvent;
import ca.renbetix.cashback.presentation.auth.login.event.SocialLoginEvent;
import ca.renbetix.cashback.presentation.value.ErrorMessageEvent;
import ca.renbetix.cashback.presentation.value.NameValue;
import ca.renbetix.cashback.presentation.value.TextValue;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

public class LoginFragment extends AuthBaseFragment<LoginViewModel, LoginFragmentBinding> {

    /**
     * Created in onViewCreated. onActivityResult relies on it, so it must exist before any
     * activity result arrives.
     */
    private CallbackManager callbackManager;

    @Override
    protected int getLayoutId() {
        return R.layout.auth_login_fragment;
    }

    @Override
    protected String getViewModelKey() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The Facebook SDK delivers its login result through this forwarding, which reaches the
        // callback registered in onViewCreated.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected ViewModelFactory<LoginViewModel> createViewModelFactory() {
        // Takes the three login lookup use cases and the stored-value use case from the
        // application component and passes them to LoginViewModel in constructor order.
        return () -> {
            StoreCredentialsLookupUseCase loginRemote = TheApplication.getComponent().storeCredentialsLookupUseCase();
            StoreKeyLookupUseCase socialLoginRemote = TheApplication.getComponent().storeKeyLookupUseCase();
            StoreLookupUseCase facebookLoginRemote = TheApplication.getComponent().storeLookupUseCase();
            StoredValueUseCase countryRepository =
                    TheApplication.getComponent().storedValueUseCase();

            return new LoginViewModel(
                    loginRemote, socialLoginRemote, facebookLoginRemote, countryRepository
            );
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the Facebook session held by the SDK's LoginManager when this fragment is
        // destroyed.
        LoginManager.getInstance().logOut();
    }

    @Override
    public void onResume() {
        super.onResume();

        // loginSucceeded fires just before the SUCCESS state is published. The toast therefore
        // shows success at once, while AuthResultEvent waits getProgressDelayMillis, which is 700
        // ms by default. RxJava's delay runs on its computation scheduler, so the post happens on
        // that scheduler's thread.
        addSubscription(
                getViewModel().loginSucceeded().delay(getProgressDelayMillis(), TimeUnit.MILLISECONDS)
                        .subscribe(v -> TheApplication.getEventBus().post(new AuthResultEvent()))
        );

        // Only submit's validation messages come through here. They are posted under the
        // cant_login title.
        addSubscription(getViewModel().errors().subscribe(message -> TheApplication.getEventBus().post(
                new ErrorMessageEvent(getString(R.string.cant_login), message))
        ));

        // Each help request from the view model starts the recovery flow on the hosting activity.
        addSubscription(
                getViewModel().helpRequests().subscribe(v -> app.navigation.FragmentInjector.recoveryBuilder().start(getActivity()))
        );

        // Any SocialLoginEvent posted while this fragment is resumed starts a social-token login.
        addSubscription(TheApplication.getEventBus().ofType(SocialLoginEvent.class).subscribe(
                event -> {
                    String token = event.getToken();
                    getViewModel().loginWithSocialToken(token);
                }
        ));

        // Whenever the view model asks for a region choice, posts the current region as a
        // TextValue.
        addSubscription(
                getViewModel().countrySelectRequests().subscribe(
                        v -> TheApplication.getEventBus().post(
                                new TextValue(getViewModel().getCountry())
                        )
                ));

        // Any NameValue on the bus while this fragment is resumed becomes the new region. That
        // change also resets TheApplication.apiUrl and, unless the value is empty, saves it.
        addSubscription(TheApplication.getEventBus().ofType(NameValue.class)
                .subscribe(value -> getViewModel().setCountry(value.getValue())));
    }

    @Override
    public void onStop() {
        super.onStop();

        // Wipes the password once the screen stops. The email is left in place.
        getViewModel().setPassword("");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This button's handler only posts RegisterRequestedEvent to the bus.
        getBinding().googleSignInButton.setOnClickListener(
                view1 -> TheApplication.getEventBus().post(
                        new RegisterRequestedEvent()
                )
        );

        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            // A cancelled Facebook login does nothing: the request state does not change and no
            // message is posted.
            @Override
            public void onCancel() {

            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                // Passes the Facebook access token string to the view model, which runs its own
                // PROGRESS then SUCCESS or FAIL cycle.
                getViewModel().loginWithFacebook(loginResult.getAccessToken().getToken());
            }

            @Override
            public void onError(FacebookException error) {

                // SDK errors never reach the view model. The toast is left as it is and the SDK's
                // message goes straight to the bus under cant_login.
                TheApplication.getEventBus().post(new ErrorMessageEvent(getString(R.string.cant_login),
                        error.getMessage()));
            }
        });
        // Starts the SDK login for this fragment and asks only for the email read permission. The
        // result returns through onActivityResult.
        getBinding().fbSignInButton.setOnClickListener(
                v -> LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("email"))
        );

    }
}
