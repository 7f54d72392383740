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

import com.facebook.c.m;
import com.facebook.c.o;
import com.facebook.e_2;
import com.facebook.h;
import com.facebook.k;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

public class LoginFragment extends AuthBaseFragment<LoginViewModel, LoginFragmentBinding> {

    private e_2 callbackManager;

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

        callbackManager.a(requestCode, resultCode, data);
    }

    @Override
    protected ViewModelFactory<LoginViewModel> createViewModelFactory() {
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

        m.a().b();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Delayed by the progress delay so the dialog shows success before the auth result event
        // leaves the screen.
        addSubscription(
                getViewModel().loginSucceeded().b(getProgressDelayMillis(), TimeUnit.MILLISECONDS)
                        .c(v -> TheApplication.getEventBus().post(new AuthResultEvent()))
        );

        addSubscription(getViewModel().errors().c(message -> TheApplication.getEventBus().post(
                new ErrorMessageEvent(getString(R.string.cant_login), message))
        ));

        addSubscription(
                getViewModel().helpRequests().c(v -> b.a.a.a_2.b().b(getActivity()))
        );

        // Social tokens come over the event bus, not straight from the view, so any sender can
        // start a token login.
        addSubscription(TheApplication.getEventBus().observe(SocialLoginEvent.class).c(
                event -> {
                    String token = event.getToken();
                    getViewModel().loginWithSocialToken(token);
                }
        ));

        // The current country is posted so the picker can preselect it; the choice comes back as a
        // NameValue below.
        addSubscription(
                getViewModel().countrySelectRequests().c(
                        v -> TheApplication.getEventBus().post(
                                new TextValue(getViewModel().getCountry())
                        )
                ));

        addSubscription(TheApplication.getEventBus().observe(NameValue.class)
                .c(value -> getViewModel().setCountry(value.getValue())));
    }

    @Override
    public void onStop() {
        super.onStop();

        getViewModel().setPassword("");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This button posts a register request instead of signing in directly.
        getBinding().googleSignInButton.setOnClickListener(
                view1 -> TheApplication.getEventBus().post(
                        new RegisterRequestedEvent()
                )
        );

        // The callback manager must exist before the Facebook button is used, since
        // onActivityResult forwards to it.
        callbackManager = e_2.a_2.a();
        m.a().a(callbackManager, new h<o>() {
            @Override
            public void a() {

            }

            @Override
            public void a(o loginResult) {
                // Hands the Facebook access token to the view model; a cancel does nothing and an
                // error goes to the error bus.
                getViewModel().loginWithFacebook(loginResult.a().b());
            }

            @Override
            public void a(k error) {

                TheApplication.getEventBus().post(new ErrorMessageEvent(getString(R.string.cant_login),
                        error.getMessage()));
            }
        });
        getBinding().fbSignInButton.setOnClickListener(
                v -> m.a().a(this, Collections.singletonList("email"))
        );

    }
}
