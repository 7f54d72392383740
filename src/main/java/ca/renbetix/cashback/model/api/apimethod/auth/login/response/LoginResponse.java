/*
 * Gson model of the sign-in reply envelope, whose one exposed field holds the nested result.
 */
package ca.renbetix.cashback.model.api.apimethod.auth.login.response;

public class LoginResponse {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName(value = "response")
    private LoginResult response;

    public LoginResult getResponse() {
        return response;
    }
}
