package ca.renbetix.cashback.presentation.auth.recovery;

import ca.renbetix.cashback.viewmodel.BaseViewModel;
import ca.renbetix.cashback.lookup.LookupUseCase;
import ca.renbetix.cashback.presentation.auth.common.AuthUtils;
import ca.renbetix.cashback.presentation.auth.common.RequestState;
import ca.renbetix.cashback.presentation.auth.common.RequestStateSource;

import g.d_2;
import g.i.a_2;
import g.i.b_2;

/**
 * Holds the email form state. It reports validation errors, success and request progress as
 * separate streams.
 */
public class RecoveryViewModel extends BaseViewModel implements RequestStateSource {

    private final b_2<String> errorSubject = b_2.h();
    private final b_2<Void> successSubject = b_2.h();
    /**
     * State uses a different subject type from the error and success streams.
     */
    private final a_2<RequestState> stateSubject = a_2.h();

    private final LookupUseCase recoveryService;

    public RecoveryViewModel(LookupUseCase recoveryService) {
        this.recoveryService = recoveryService;
    }

    @Override
    public d_2<RequestState> getRequestState(){
        return stateSubject;
    }


    /**
     * Starts empty rather than null, so validateEmail can call isEmpty without a null check.
     */
    private String email = "";

    public void setEmail(String email) {
        this.email = email;
        // 8 is a data-binding field id.
        notifyPropertyChanged(8);
    }

    public String getEmail() {
        return email;
    }


    /**
     * Returns an empty string when the email is valid. A non-empty string is the error message.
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

    public d_2<Void> getSuccess() {
        return successSubject;
    }

    public d_2<String> getError() {
        return errorSubject;
    }

    public void submit() {
        String validationError = validateEmail();
        if (!validationError.isEmpty()) {
            // Validation failures are sent only to the error stream. The request state stays
            // unchanged and no lookup runs.
            errorSubject.onNext(validationError);
        } else {
            stateSubject.onNext(RequestState.PROGRESS);
            recoveryService.lookup(email)
                    .c(success -> {
                        RequestState newState;
                        if (success) {
                            newState = RequestState.SUCCESS;
                            // Success is signalled before the state changes to SUCCESS. A false
                            // result sets FAIL but emits nothing on the error stream.
                            successSubject.onNext(null);
                        } else {
                            newState = RequestState.FAIL;
                        }
                        stateSubject.onNext(newState);
                    });
        }
    }
}
