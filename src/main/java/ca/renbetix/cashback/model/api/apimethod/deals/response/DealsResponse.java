/*
 * Top-level Gson model of the deals reply, whose "response" key holds the DealsPage that
 * DealsConverter reads.
 */
package ca.renbetix.cashback.model.api.apimethod.deals.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "deprecation"})
public class DealsResponse {

    @Expose
    @SerializedName(value = "response")
    private DealsPage response;

    public DealsPage getResponse() {
        return response;
    }

}
