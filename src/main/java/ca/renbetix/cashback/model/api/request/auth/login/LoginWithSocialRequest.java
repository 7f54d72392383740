/*
 * Signs in by passing the token to googleLogin. LoginTransformer then turns the reply into a token
 * string or an error.
 */
package ca.renbetix.cashback.model.api.request.auth.login;

import ca.renbetix.cashback.model.api.ApiRequests;
import ca.renbetix.cashback.model.api.apimethod.auth.login.LoginTransformer;

import rx.Observable;

public class LoginWithSocialRequest {
    public Observable<String> signIn(String token) {
        return ApiRequests.googleLogin(token).compose(new LoginTransformer());
    }
}
