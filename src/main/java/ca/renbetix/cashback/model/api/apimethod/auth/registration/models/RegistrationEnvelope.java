/*
 * Gson model of the outer registration reply; its "response" object is the RegistrationResult that
 * RegistrationResponseMapper unwraps.
 */
package ca.renbetix.cashback.model.api.apimethod.auth.registration.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationEnvelope {

    @Expose
    @SerializedName("response")
    private RegistrationResult response;

    public RegistrationResult getResponse() {
        return response;
    }
}
