/*
 * Gson model of the outer recovery reply, whose "response" object holds the RecoveryResult that
 * RecoveryResponseMapper reads.
 */
package ca.renbetix.cashback.model.api.apimethod.auth.recovery.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecoveryResponse {

    @Expose
    @SerializedName("response")
    private RecoveryResult response;

    public RecoveryResult getResponse() {
        return response;
    }
}
