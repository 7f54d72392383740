/*
 * Gson model for one store coupon with its id, store id, description, deep link and end date, all
 * copied as-is into an OfferWindow.
 */
package ca.renbetix.cashback.model.api.apimethod.coupons.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

@SuppressWarnings({"unused", "deprecation"})
public class Offer {

    @Expose
    @SerializedName(value = "id")
    private Integer id;
    @Expose
    @SerializedName(value = "store_id")
    private Integer storeId;
    @Expose
    @SerializedName(value = "description")
    private String description;
    @Expose
    @SerializedName(value = "deep_link")
    private String deepLink;
    // Gson parses end_date into a Date using the date settings of the Gson instance; it stays null
    // when the key is absent.
    @Expose
    @SerializedName(value = "end_date")
    private Date endDate;

    public Integer getId() {
        return id;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public String getDescription() {
        return description;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public Date getEndDate() {
        return endDate;
    }

}
