/*
 * Holds the login form's state and runs three login paths: email and password, a social token, and
 * a Facebook access token. Form fields are data-bound through notifyPropertyChanged. One-shot
 * outcomes leave through PublishSubjects that LoginFragment subscribes to in onResume, so anything
 * emitted while nobody is subscribed is dropped. Request progress goes through a BehaviorSubject,
 * which replays the latest state to AuthBaseFragment on every resume. The chosen region is kept in
 * step with the global TheApplication.apiUrl and saved through the StoredValueUseCase.
 */
package ca.renbetix.cashback.presentation.auth.login;

import ca.renbetix.cashback.BR;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.viewmodel.BaseViewModel;
import ca.renbetix.cashback.lookup.store.StoreCredentialsLookupUseCase;
import ca.renbetix.cashback.lookup.store.StoreKeyLookupUseCase;
import ca.renbetix.cashback.lookup.store.StoreLookupUseCase;
import ca.renbetix.cashback.data.preference.StoredValueUseCase;
import ca.renbetix.cashback.presentation.auth.common.AuthUtils;
import ca.renbetix.cashback.presentation.auth.common.RequestState;
import ca.renbetix.cashback.presentation.auth.common.RequestStateSource;

import rx.Observable;

public class LoginViewModel extends BaseViewModel
        implements RequestStateSource {

    /**
     * Carries validation messages from submit. It is a PublishSubject, so only subscribers present
     * at that moment receive them.
     */
    private final rx.subjects.PublishSubject<String> errorSubject = rx.subjects.PublishSubject.create();
    private final rx.subjects.PublishSubject<Void> helpRequestSubject = rx.subjects.PublishSubject.create();
    /**
     * Fires in each login path just before the SUCCESS state is published.
     */
    private final rx.subjects.PublishSubject<Void> loginSucceededSubject = rx.subjects.PublishSubject.create();
    private final rx.subjects.PublishSubject<Void> countrySelectRequestSubject = rx.subjects.PublishSubject.create();

    /**
     * Starts with no value, so a subscriber receives nothing until the first request. After that,
     * each new subscriber gets the latest state at once.
     */
    private final rx.subjects.BehaviorSubject<RequestState> stateSubject = rx.subjects.BehaviorSubject.create();

    private final StoreCredentialsLookupUseCase loginRemote;
    private final StoreKeyLookupUseCase socialLoginRemote;
    private final StoreLookupUseCase facebookLoginRemote;

    private String email = "";
    private String password = "";
    private final StoredValueUseCase countryRepository;
    /**
     * Holds a REGIONS entry, not a URL; the matching URL is kept in TheApplication.apiUrl.
     */
    private String country = "";

    public LoginViewModel(
            StoreCredentialsLookupUseCase loginRemote,
            StoreKeyLookupUseCase socialLoginRemote,
            StoreLookupUseCase facebookLoginRemote,
            StoredValueUseCase countryRepository
    ) {

        super();

        this.loginRemote = loginRemote;
        this.socialLoginRemote = socialLoginRemote;
        this.facebookLoginRemote = facebookLoginRemote;
        this.countryRepository = countryRepository;

        // Restores the region from the saved API URL
        addSubscription(countryRepository.execute(null)
                .subscribe(country -> setCountry(
                        AuthUtils.getCountryDomain(country))
                ));
    }

    @Override
    public Observable<RequestState> getRequestState() {
        return stateSubject;
    }

    public void setEmail(String email) {
        this.email = email;

        notifyPropertyChanged(BR.email);
    }

    public String getEmail() {
        return email;
    }

    public void setPassword(String password) {
        this.password = password;

        notifyPropertyChanged(BR.password);
    }

    public String getPassword() {
        return password;
    }

    /**
     * country must not be null, because isEmpty is called on it first.
     */
    public void setCountry(String country) {

        // An empty value still resets apiUrl to the default URL but is not saved.
        boolean loaded = country.isEmpty();

        this.country = country;
        // Switches the global base URL. For example, the second REGIONS entry selects the second
        // host's URL.
        TheApplication.apiUrl = AuthUtils.getApiBaseUrl(country);

        notifyPropertyChanged(BR.country);

        // The constructor's restore step also passes through here, so a restored non-empty region
        // is saved again.
        if (!loaded) {
            countryRepository.saveValue(TheApplication.apiUrl, true);
        }
    }

    public String getCountry() {
        return country;
    }

    public void loginWithSocialToken(String token) {
        // PROGRESS is published first so the toast shows before the remote call answers.
        stateSubject.onNext(RequestState.PROGRESS);

        socialLoginRemote.execute(token).subscribe(
                resultResource -> {
                    RequestState state;

                    // The use case reports its outcome as a Boolean. On true, the email is cleared
                    // and loginSucceeded fires before SUCCESS is published.
                    if (resultResource.booleanValue()) {
                        state = RequestState.SUCCESS;
                        email = "";

                        loginSucceededSubject.onNext(null);
                    } else {
                        state = RequestState.FAIL;
                    }

                    stateSubject.onNext(state);
                }
        );
    }

    /**
     * Emits to helpRequests, which LoginFragment turns into the recovery flow.
     */
    public void requestHelp() {
        helpRequestSubject.onNext(null);
    }

    /**
     * Follows the same flow as loginWithSocialToken, but through the Facebook lookup use case.
     */
    public void loginWithFacebook(String token) {
        stateSubject.onNext(RequestState.PROGRESS);

        facebookLoginRemote.execute(token).subscribe(
                resultResource -> {
                    RequestState state;

                    if (resultResource.booleanValue()) {
                        state = RequestState.SUCCESS;
                        email = "";

                        loginSucceededSubject.onNext(null);
                    } else {
                        state = RequestState.FAIL;
                    }

                    stateSubject.onNext(state);
                }
        );
    }

    /**
     * LoginFragment responds by posting the current region as a TextValue.
     */
    public void requestCountrySelect() {
        countrySelectRequestSubject.onNext(null);
    }

    public Observable<Void> loginSucceeded() {
        return loginSucceededSubject;
    }

    public Observable<String> errors() {
        return errorSubject;
    }

    public Observable<Void> helpRequests() {
        return helpRequestSubject;
    }

    public Observable<Void> countrySelectRequests() {
        return countrySelectRequestSubject;
    }

    /**
     * A failed validation goes only to errors() and leaves the request state alone, so no toast
     * appears. Otherwise the same PROGRESS then SUCCESS or FAIL cycle as the token logins runs.
     */
    public void submit() {

        String validationMessage = validate();
        if (!validationMessage.isEmpty()) {
            errorSubject.onNext(validationMessage);
        } else {
            StoreCredentialsLookupUseCase.LookupCredentials credentials =
                    new StoreCredentialsLookupUseCase.LookupCredentials(email, password);

            stateSubject.onNext(RequestState.PROGRESS);

            loginRemote.execute(credentials).subscribe(resultResource -> {

                RequestState state;

                if (resultResource.booleanValue()) {
                    state = RequestState.SUCCESS;
                    // Only the email is cleared here. The password is wiped by
                    // LoginFragment.onStop.
                    email = "";

                    loginSucceededSubject.onNext(null);
                } else {
                    state = RequestState.FAIL;
                }

                stateSubject.onNext(state);
            });

        }
    }

    /**
     * Collects every problem instead of stopping at the first. Empty email and password give
     * "Email is empty", a newline, then "Password is empty". An email with content but the wrong
     * shape gives "Email is not valid".
     */
    private String validate() {
        String errorMessage = "";
        if (email.isEmpty()) {
            errorMessage = AuthUtils.appendLine(errorMessage, "Email is empty");
        } else {
            if (!AuthUtils.isValidEmail(email)) {
                errorMessage = AuthUtils.appendLine(errorMessage, "Email is not valid");
            }
        }
        if (password.isEmpty()) {
            errorMessage = AuthUtils.appendLine(errorMessage, "Password is empty");
        }

        return errorMessage;
    }
}
