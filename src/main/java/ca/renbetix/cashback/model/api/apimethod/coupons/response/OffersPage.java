/*
 * Gson model for one page of a store's offers; only the offers_list array has a getter, and
 * CouponsConverter maps it item by item.
 */
package ca.renbetix.cashback.model.api.apimethod.coupons.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings({"unused", "deprecation"})
public class OffersPage {

    @Expose
    @SerializedName(value = "offers_list")
    private List<Offer> offersList = null;
    @Expose
    @SerializedName(value = "pagination")
    private List<Object> pagination = null;

    public List<Offer> getOffersList() {
        return offersList;
    }

}
