/*
 * Gson-bound result of a status reply, read from the JSON keys success and message.
 */
package ca.renbetix.cashback.model.api.apimethod.favorite.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusResult {
    /**
     * Boxed Boolean, so a reply without a success key leaves it null, and unboxing it would then
     * throw NullPointerException.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
