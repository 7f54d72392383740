/*
 * Holds the email typed on the recovery screen and runs the recovery request. submit validates the
 * address, then either emits a validation message on the error stream or calls the lookup use
 * case, reporting progress and the result on the request-state stream and a success signal when
 * the use case returns true. The state stream is a BehaviorSubject, so a late subscriber still
 * gets the latest state, while the error and success streams are PublishSubjects that reach only
 * subscribers present when they fire.
 */
package ca.renbetix.cashback.presentation.auth.recovery;

import ca.renbetix.cashback.BR;
import ca.renbetix.cashback.viewmodel.BaseViewModel;
import ca.renbetix.cashback.lookup.LookupUseCase;
import ca.renbetix.cashback.presentation.auth.common.AuthUtils;
import ca.renbetix.cashback.presentation.auth.common.RequestState;
import ca.renbetix.cashback.presentation.auth.common.RequestStateSource;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class RecoveryViewModel extends BaseViewModel implements RequestStateSource {

    private final PublishSubject<String> errorSubject = PublishSubject.create();
    private final PublishSubject<Void> successSubject = PublishSubject.create();
    private final BehaviorSubject<RequestState> stateSubject = BehaviorSubject.create();

    private final LookupUseCase recoveryService;

    public RecoveryViewModel(LookupUseCase recoveryService) {
        this.recoveryService = recoveryService;
    }

    @Override
    public Observable<RequestState> getRequestState(){
        return stateSubject;
    }


    private String email = "";

    public void setEmail(String email) {
        this.email = email;
        // Notifies data binding so views bound to email refresh.
        notifyPropertyChanged(BR.email);
    }

    public String getEmail() {
        return email;
    }


    /**
     * Returns an empty string when the email passes and the message otherwise; for example, a
     * field never set keeps its initial "" and yields "Email is empty".
     */
    private String validateEmail() {
        String error = "";
        if (email.isEmpty()) {
            error = "Email is empty";
        } else if (!AuthUtils.isValidEmail(email)) {
            error = "Email is not valid";
        }
        return error;
    }

    public Observable<Void> getSuccess() {
        return successSubject;
    }

    public Observable<String> getError() {
        return errorSubject;
    }

    public void submit() {
        String validationError = validateEmail();
        if (!validationError.isEmpty()) {
            errorSubject.onNext(validationError);
        } else {
            stateSubject.onNext(RequestState.PROGRESS);
            recoveryService.execute(email)
                    .subscribe(success -> {
                        RequestState newState;
                        if (success) {
                            newState = RequestState.SUCCESS;
                            // The success signal goes out before SUCCESS reaches the state stream.
                            successSubject.onNext(null);
                        } else {
                            newState = RequestState.FAIL;
                        }
                        stateSubject.onNext(newState);
                    });
        }
    }
}
