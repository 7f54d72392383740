/*
 * Registers a user from a token and composes the reply with RegistrationResponseMapper, which
 * yields a String stream. A new mapper is created on each call.
 */
package ca.renbetix.cashback.model.api.request.auth.registration;

import ca.renbetix.cashback.model.api.ApiRequests;
import ca.renbetix.cashback.model.api.apimethod.auth.registration.RegistrationResponseMapper;

import rx.Observable;

public class EmailRegistrationRequest {
    /**
     * The token goes to facebookRegister.
     */
    public Observable<String> register(String token) {
        return ApiRequests.facebookRegister(token).compose(new RegistrationResponseMapper());
    }
}
