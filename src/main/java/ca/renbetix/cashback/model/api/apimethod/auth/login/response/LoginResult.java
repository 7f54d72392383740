package ca.renbetix.cashback.model.api.apimethod.auth.login.response;

/**
 * message defaults to an empty string when the JSON omits it; success and profile stay null.
 */
public class LoginResult {
    @com.google.b.a.a_2
    @com.google.b.a.c_2(a = "message")
    private String message = "";
    @com.google.b.a.a_2
    @com.google.b.a.c_2(a = "success")
    private Boolean success;
    @com.google.b.a.a_2
    @com.google.b.a.c_2(a = "profile")
    private LoginTokenResponse profile;

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public LoginTokenResponse getProfile() {
        return profile;
    }
}
