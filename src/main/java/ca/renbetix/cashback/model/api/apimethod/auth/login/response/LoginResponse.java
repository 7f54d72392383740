package ca.renbetix.cashback.model.api.apimethod.auth.login.response;

/**
 * Outer JSON wrapper; the result sits under the "response" key.
 */
public class LoginResponse {
    @com.google.b.a.a_2
    @com.google.b.a.c_2(a = "response")
    private LoginResult response;

    public LoginResult getResponse() {
        return response;
    }
}
