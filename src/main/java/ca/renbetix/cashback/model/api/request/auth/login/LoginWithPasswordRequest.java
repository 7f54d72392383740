package ca.renbetix.cashback.model.api.request.auth.login;

import ca.renbetix.cashback.model.api.ApiRequests;
import ca.renbetix.cashback.model.api.apimethod.auth.login.LoginTransformer;

import rx.Observable;

public class LoginWithPasswordRequest {
    /**
     * The email argument is passed to facebookLogin, and the reply is mapped to a token.
     */
    public Observable<String> signIn(String email) {
        return ApiRequests.facebookLogin(email).compose(new LoginTransformer());
    }
}
