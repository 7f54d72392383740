/*
 * Registration screen that connects RegisterViewModel to the application event bus and to the
 * Facebook SDK. onViewCreated registers the Facebook callback, whose result arrives through
 * onActivityResult and the CallbackManager and then goes to the view model. Each onResume
 * subscribes to the success, error and region-request streams and re-posts them as bus events. It
 * also listens on the bus for social-register tokens and region choices. onStop clears both
 * password fields.
 */
package ca.renbetix.cashback.presentation.auth.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.common.ViewModelFactory;
import ca.renbetix.cashback.lookup.sync.SyncCredentialsLookupUseCase;
import ca.renbetix.cashback.lookup.sync.SyncKeyLookupUseCase;
import ca.renbetix.cashback.lookup.sync.SyncLookupUseCase;
import ca.renbetix.cashback.data.preference.StoredValueUseCase;
import ca.renbetix.cashback.databinding.RegistrationFragmentBinding;
import ca.renbetix.cashback.presentation.auth.AuthResultEvent;
import ca.renbetix.cashback.presentation.auth.common.AuthBaseFragment;
import ca.renbetix.cashback.presentation.auth.login.event.LoginRequestedEvent;
import ca.renbetix.cashback.presentation.auth.login.event.SocialRegisterEvent;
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

public class RegisterFragment
        extends AuthBaseFragment<RegisterViewModel, RegistrationFragmentBinding> {

    /**
     * Created in onViewCreated and used by onActivityResult, which needs it to be set first.
     */
    private CallbackManager callbackManager;

    @Override
    protected int getLayoutId() {
        return R.layout.auth_registration_fragment;
    }

    @Override
    protected String getViewModelKey() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Lets the Facebook SDK route its login result to the callback registered in
        // onViewCreated.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected ViewModelFactory<RegisterViewModel> createViewModelFactory() {
        // Takes the three registration lookup use cases and the stored-value use case from the
        // application component, in RegisterViewModel's constructor order.
        return () -> {
            SyncCredentialsLookupUseCase registerRemote = TheApplication.getComponent().syncCredentialsLookupUseCase();
            SyncKeyLookupUseCase socialRegisterRemote = TheApplication.getComponent().syncKeyLookupUseCase();
            SyncLookupUseCase facebookRegisterRemote = TheApplication.getComponent().syncLookupUseCase();
            StoredValueUseCase countryRepository =
                    TheApplication.getComponent().storedValueUseCase();

            return new RegisterViewModel(
                    registerRemote, socialRegisterRemote, facebookRegisterRemote, countryRepository
            );
        };
    }

    @Override
    public void onResume() {
        super.onResume();

        // registrationSucceeded fires just before SUCCESS, so the toast shows success while
        // AuthResultEvent waits getProgressDelayMillis, 700 ms by default. The delay runs on
        // RxJava's computation scheduler, so the post happens there.
        addSubscription(
                getViewModel().registrationSucceeded()
                        .delay(getProgressDelayMillis(), TimeUnit.MILLISECONDS)
                        .subscribe(
                        __ -> TheApplication.getEventBus().post(
                                new AuthResultEvent()
                        )
                ));

        // Only submit's validation messages come through here. They are posted under the
        // cant_register title.
        addSubscription(getViewModel().errors().subscribe(message -> TheApplication.getEventBus().post(
                new ErrorMessageEvent(getString(R.string.cant_register), message))
        ));

        // Any SocialRegisterEvent posted while this fragment is resumed starts a social-token
        // registration.
        addSubscription(TheApplication.getEventBus().ofType(SocialRegisterEvent.class).subscribe(
                event -> {
                    String token = event.getToken();
                    getViewModel().registerWithSocialToken(token);
                }
        ));

        // Answers each region request from the view model by posting the current region as a
        // TextValue.
        addSubscription(
                getViewModel().countrySelectRequests().subscribe(
                        v -> TheApplication.getEventBus().post(
                                new TextValue(getViewModel().getCountry())
                        )
                ));

        // Any NameValue posted while this fragment is resumed becomes the region. The base URL
        // changes with it and, unless the value is empty, is saved.
        addSubscription(TheApplication.getEventBus().ofType(NameValue.class)
                .subscribe(value -> getViewModel().setCountry(value.getValue())));
    }

    @Override
    public void onStop() {
        super.onStop();

        // Both password fields are emptied on stop. Names and email are kept.
        getViewModel().setPassword("");
        getViewModel().setConfirmPassword("");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This button's handler only posts LoginRequestedEvent.
        getBinding().googleSignInButton.setOnClickListener(
                view1 -> TheApplication.getEventBus().post(
                        new LoginRequestedEvent()
                )
        );
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            // A cancelled Facebook login is ignored and the toast stays as it is.
            @Override
            public void onCancel() {

            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                // The access token string starts the view model's Facebook registration with its
                // own PROGRESS then SUCCESS or FAIL cycle.
                getViewModel().registerWithFacebook(loginResult.getAccessToken().getToken());
            }

            @Override
            public void onError(FacebookException error) {

                // SDK errors skip the view model. The toast is not updated and the message goes to
                // the bus under cant_register.
                TheApplication.getEventBus().post(new ErrorMessageEvent(getString(R.string.cant_register),
                        error.getMessage()));
            }
        });
        // Starts the SDK login for this fragment, asking only for the email permission. Its result
        // comes back through onActivityResult.
        getBinding().fbSignInButton.setOnClickListener(
                v -> LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("email"))
        );
    }
}
