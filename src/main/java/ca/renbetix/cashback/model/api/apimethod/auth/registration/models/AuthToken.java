/*
 * Gson model of the registration profile; only its "token" string is read, and
 * RegistrationResponseMapper emits it.
 */
package ca.renbetix.cashback.model.api.apimethod.auth.registration.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthToken {

    @Expose
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
