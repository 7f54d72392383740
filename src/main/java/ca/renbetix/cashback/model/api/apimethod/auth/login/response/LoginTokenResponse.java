package ca.renbetix.cashback.model.api.apimethod.auth.login.response;

/**
 * Holds the profile token under the "token" key.
 */
public class LoginTokenResponse {
    @com.google.b.a.a_2
    @com.google.b.a.c_2(a = "token")
    private String token;

    public String getToken() {
        return token;
    }
}
