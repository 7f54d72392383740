/*
 * Registers a user by passing the token to googleRegister and composing the reply with
 * RegistrationResponseMapper into a String stream.
 */
package ca.renbetix.cashback.model.api.request.auth.registration;

import ca.renbetix.cashback.model.api.ApiRequests;
import ca.renbetix.cashback.model.api.apimethod.auth.registration.RegistrationResponseMapper;

import rx.Observable;

public class SocialRegistrationRequest {
    public Observable<String> register(String token) {
        return ApiRequests.googleRegister(token).compose(new RegistrationResponseMapper());
    }
}
