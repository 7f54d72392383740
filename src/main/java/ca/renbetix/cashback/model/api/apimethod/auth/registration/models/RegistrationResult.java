/*
 * Gson model of the registration outcome. The success flag selects the mapper's branch, profile
 * supplies the token on success, and message supplies the ApiException text on failure.
 */
package ca.renbetix.cashback.model.api.apimethod.auth.registration.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationResult {

    @Expose
    @SerializedName("success")
    private Boolean success;

    @Expose
    @SerializedName("profile")
    private AuthToken profile;

    @Expose
    @SerializedName("message")
    private String message = "";

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }

    public AuthToken getProfile() {
        return profile;
    }

}
