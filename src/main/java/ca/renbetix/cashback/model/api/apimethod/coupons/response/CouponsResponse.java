/*
 * Top-level Gson model of the coupons reply, whose "response" key holds the OffersPage that
 * CouponsConverter reads.
 */
package ca.renbetix.cashback.model.api.apimethod.coupons.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "deprecation"})
public class CouponsResponse {

    @Expose
    @SerializedName(value = "response")
    private OffersPage response;

    public OffersPage getResponse() {
        return response;
    }

}
