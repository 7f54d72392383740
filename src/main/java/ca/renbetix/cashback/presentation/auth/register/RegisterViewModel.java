/*
 * Holds the registration form and runs three sign-up paths: the filled-in form, a social token,
 * and a Facebook access token. Fields notify data binding when set. Outcomes go out through
 * PublishSubjects that RegisterFragment subscribes to in onResume, so emissions with no subscriber
 * are lost. Request progress goes through a BehaviorSubject that AuthBaseFragment reads. The
 * region is restored in the constructor from the saved API URL. Each later region change rewrites
 * TheApplication.apiUrl and saves it, using the same AuthUtils mapping as the login view model.
 */
package ca.renbetix.cashback.presentation.auth.register;

import ca.renbetix.cashback.BR;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.viewmodel.BaseViewModel;
import ca.renbetix.cashback.lookup.sync.SyncCredentialsLookupUseCase;
import ca.renbetix.cashback.lookup.sync.SyncKeyLookupUseCase;
import ca.renbetix.cashback.lookup.sync.SyncLookupUseCase;
import ca.renbetix.cashback.data.preference.StoredValueUseCase;
import ca.renbetix.cashback.presentation.auth.common.AuthUtils;
import ca.renbetix.cashback.presentation.auth.common.RequestState;
import ca.renbetix.cashback.presentation.auth.common.RequestStateSource;

import rx.Observable;

public class RegisterViewModel
        extends BaseViewModel
        implements RequestStateSource {

    /**
     * Receives validation messages from submit only.
     */
    private final rx.subjects.PublishSubject<String> errorSubject = rx.subjects.PublishSubject.create();
    /**
     * Fires in each registration path just before SUCCESS is published.
     */
    private final rx.subjects.PublishSubject<Void> registrationSucceededSubject = rx.subjects.PublishSubject.create();
    private final rx.subjects.PublishSubject<Void> countrySelectRequestSubject = rx.subjects.PublishSubject.create();

    /**
     * Starts empty, then replays the latest request state to each new subscriber, for example
     * after the fragment resumes.
     */
    private final rx.subjects.BehaviorSubject<RequestState> stateSubject = rx.subjects.BehaviorSubject.create();

    private final SyncCredentialsLookupUseCase registerRemote;
    private final SyncKeyLookupUseCase socialRegisterRemote;
    private final SyncLookupUseCase facebookRegisterRemote;

    private String email = "";
    private String password = "";
    private String confirmPassword = "";
    private String firstName = "";
    private String lastName = "";
    private final StoredValueUseCase countryRepository;
    /**
     * Holds a REGIONS entry; the matching URL lives in TheApplication.apiUrl.
     */
    private String country = "";

    public RegisterViewModel(
            SyncCredentialsLookupUseCase registerRemote,
            SyncKeyLookupUseCase socialRegisterRemote,
            SyncLookupUseCase facebookRegisterRemote,
            StoredValueUseCase countryRepository
    ) {

        super();

        this.registerRemote = registerRemote;
        this.socialRegisterRemote = socialRegisterRemote;
        this.facebookRegisterRemote = facebookRegisterRemote;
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

        // An empty value still resets apiUrl to the default URL but skips saving.
        boolean loaded = country.isEmpty();

        this.country = country;
        TheApplication.apiUrl = AuthUtils.getApiBaseUrl(country);

        notifyPropertyChanged(BR.country);

        // Restoring in the constructor also lands here, so a restored non-empty region is written
        // back to storage.
        if (!loaded) {
            countryRepository.saveValue(TheApplication.apiUrl, true);
        }
    }

    public String getCountry() {
        return country;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;

        notifyPropertyChanged(BR.confirmPassword);
    }

    public Observable<Void> registrationSucceeded() {
        return registrationSucceededSubject;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;

        notifyPropertyChanged(BR.firstName);
    }

    public Observable<String> errors() {
        return errorSubject;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;

        notifyPropertyChanged(BR.lastName);
    }

    /**
     * On a failed validation, publishes the joined message to errors() and leaves the request
     * state unchanged. Otherwise it publishes PROGRESS and then SUCCESS or FAIL from the use
     * case's Boolean result.
     */
    public void submit() {
        String validationMessage = validate();
        if (!validationMessage.isEmpty()) {
            errorSubject.onNext(validationMessage);
        } else {

            // Only email, password and both names are sent; confirmPassword is used just for
            // validation.
            SyncCredentialsLookupUseCase.SyncRequest request =
                    new SyncCredentialsLookupUseCase.SyncRequest(
                            email, password, firstName, lastName);

            stateSubject.onNext(RequestState.PROGRESS);

            registerRemote.execute(request).subscribe(
                    resultResource -> {
                        RequestState state;

                        if (resultResource.booleanValue()) {
                            state = RequestState.SUCCESS;
                            // A successful form registration clears only the password; the email
                            // stays filled in.
                            password = "";

                            registrationSucceededSubject.onNext(null);
                        } else {
                            state = RequestState.FAIL;
                        }

                        stateSubject.onNext(state);
                    }
            );
        }
    }

    /**
     * Reports every problem, one per line. With every field empty the result is four lines: first
     * name, last name, email, then password.
     */
    private String validate() {
        String errorMessage = "";
        if (firstName.isEmpty()) {
            errorMessage = AuthUtils.appendLine(errorMessage, "First name is empty");
        }
        if (lastName.isEmpty()) {
            errorMessage = AuthUtils.appendLine(errorMessage, "Last name is empty");
        }

        if (email.isEmpty()) {
            errorMessage = AuthUtils.appendLine(errorMessage, "Email is empty");
        } else {
            if (!AuthUtils.isValidEmail(email)) {
                errorMessage = AuthUtils.appendLine(errorMessage, "Email is not valid");
            }
        }

        // The match is checked only when a password is present. An empty password with
        // confirmPassword "x" yields "Password is empty", not "Passwords don't match".
        if (password.isEmpty()) {
            errorMessage = AuthUtils.appendLine(errorMessage, "Password is empty");
        } else if (!password.equals(confirmPassword)) {
            errorMessage = AuthUtils.appendLine(errorMessage, "Passwords don't match");
        }

        return errorMessage;
    }

    /**
     * Publishes PROGRESS first so the toast shows during the call.
     */
    public void registerWithSocialToken(String token) {
        stateSubject.onNext(RequestState.PROGRESS);

        socialRegisterRemote.execute(token).subscribe(
                resultResource -> {
                    RequestState state;

                    // On true, the email is cleared and registrationSucceeded fires before SUCCESS
                    // is published; false only publishes FAIL.
                    if (resultResource.booleanValue()) {
                        state = RequestState.SUCCESS;
                        email = "";

                        registrationSucceededSubject.onNext(null);
                    } else {
                        state = RequestState.FAIL;
                    }

                    stateSubject.onNext(state);
                }
        );
    }

    public Observable<Void> countrySelectRequests() {
        return countrySelectRequestSubject;
    }

    /**
     * Follows the same flow as registerWithSocialToken, but through the Facebook lookup use case.
     */
    public void registerWithFacebook(String token) {
        stateSubject.onNext(RequestState.PROGRESS);

        facebookRegisterRemote.execute(token).subscribe(
                resultResource -> {
                    RequestState state;

                    if (resultResource.booleanValue()) {
                        state = RequestState.SUCCESS;
                        email = "";

                        registrationSucceededSubject.onNext(null);
                    } else {
                        state = RequestState.FAIL;
                    }

                    stateSubject.onNext(state);
                }
        );
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * RegisterFragment answers by posting the current region as a TextValue.
     */
    public void requestCountrySelect() {
        countrySelectRequestSubject.onNext(null);
    }
}
