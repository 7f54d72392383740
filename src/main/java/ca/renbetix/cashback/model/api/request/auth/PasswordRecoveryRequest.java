package ca.renbetix.cashback.model.api.request.auth;

import ca.renbetix.cashback.model.api.ApiRequests;
import ca.renbetix.cashback.model.api.apimethod.auth.recovery.RecoveryResponseMapper;

import g.d_2;

/**
 * The result is a Boolean mapped from the recovery reply.
 */
public class PasswordRecoveryRequest {
    public d_2<Boolean> requestRecovery(String email) {
        return ApiRequests.recoverPassword(email).a(new RecoveryResponseMapper());
    }
}
