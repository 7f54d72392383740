package ca.renbetix.cashback.model.api.request.auth.login;

import ca.renbetix.cashback.model.api.ApiRequests;
import ca.renbetix.cashback.model.api.apimethod.auth.login.LoginTransformer;

import rx.Observable;

public class LoginWithPasswordRequest {
    /**
     * The token is sent to facebookLogin, and the reply is mapped to a token.
     */
    public Observable<String> signIn(String token) {
        return ApiRequests.facebookLogin(token).compose(new LoginTransformer());
    }
}
