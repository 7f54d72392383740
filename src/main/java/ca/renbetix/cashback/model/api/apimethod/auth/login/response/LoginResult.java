/*
 * Gson model of a sign-in result that LoginTransformer reads: a success flag, a server message and
 * a profile holding the token.
 */
package ca.renbetix.cashback.model.api.apimethod.auth.login.response;

public class LoginResult {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName(value = "message")
    private String message = "";
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName(value = "success")
    private Boolean success;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName(value = "profile")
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
