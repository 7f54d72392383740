/*
 * Gson model of the sign-in profile object, carrying only the token string.
 */
package ca.renbetix.cashback.model.api.apimethod.auth.login.response;

public class LoginTokenResponse {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName(value = "token")
    private String token;

    public String getToken() {
        return token;
    }
}
