/*
 * Sends a password recovery request for an email address and reduces the reply to a Boolean stream
 * through the RecoveryResponseMapper transformer.
 */
package ca.renbetix.cashback.model.api.request.auth;

import ca.renbetix.cashback.model.api.ApiRequests;
import ca.renbetix.cashback.model.api.apimethod.auth.recovery.RecoveryResponseMapper;

import rx.Observable;

public class PasswordRecoveryRequest {
    public Observable<Boolean> requestRecovery(String email) {
        return ApiRequests.recoverPassword(email).compose(new RecoveryResponseMapper());
    }
}
