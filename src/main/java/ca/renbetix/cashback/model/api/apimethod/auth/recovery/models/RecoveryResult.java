/*
 * Gson model of the recovery outcome. The success flag selects RecoveryResponseMapper's branch,
 * and message supplies the ApiException text when success is false.
 */
package ca.renbetix.cashback.model.api.apimethod.auth.recovery.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecoveryResult {

    @Expose
    @SerializedName("success")
    private Boolean success;

    @Expose
    @SerializedName("message")
    private String message = "";

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }
}
