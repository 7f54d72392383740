package ca.renbetix.cashback.model.api.request.auth.login;

import ca.renbetix.cashback.model.api.ApiRequests;
import ca.renbetix.cashback.model.api.apimethod.auth.login.LoginTransformer;

import g.d_2;

public class LoginWithPasswordRequest {
    /**
     * The email argument is passed to facebookLogin, and the reply is mapped to a token.
     */
    public d_2<String> signIn(String email) {
        return ApiRequests.facebookLogin(email).a(new LoginTransformer());
    }
}
