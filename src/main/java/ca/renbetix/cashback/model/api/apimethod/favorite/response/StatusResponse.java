/*
 * Outer Gson envelope of a status reply; its response key holds a StatusResult with the success
 * flag and message.
 */
package ca.renbetix.cashback.model.api.apimethod.favorite.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusResponse {
    @SerializedName("response")
    @Expose
    private StatusResult response;

    public StatusResult getResponse() {
        return response;
    }

}
