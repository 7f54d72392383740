/*
 * Gson model for a page of deals; only the offers_list array has a getter, and DealsConverter maps
 * it item by item.
 */
package ca.renbetix.cashback.model.api.apimethod.deals.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings({"unused", "deprecation"})
public class DealsPage {

    @Expose
    @SerializedName(value = "offers_list")
    private List<Deal> offersList = null;
    @Expose
    @SerializedName(value = "pagination")
    private List<Object> pagination = null;

    public List<Deal> getOffersList() {
        return offersList;
    }

}
