/*
 * Gson model for one deal as the offers endpoint returns it, with a coupon code and a nested
 * StoreInfo for the store that offers it. DealsConverter reads the store's logo URL and cashback
 * from that nested object.
 */
package ca.renbetix.cashback.model.api.apimethod.deals.response;

import ca.renbetix.cashback.model.api.apimethod.stores.dto.StoreInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

@SuppressWarnings({"unused", "deprecation"})
public class Deal {

    @Expose
    @SerializedName(value = "id")
    private Integer id;
    @Expose
    @SerializedName(value = "store_id")
    private Integer storeId;
    @Expose
    @SerializedName(value = "description")
    private String description;
    // Passed through unchanged, so a deal without a coupon yields a null code.
    @Expose
    @SerializedName(value = "coupon_code")
    private String couponCode;
    @Expose
    @SerializedName(value = "deep_link")
    private String deepLink;
    @Expose
    @SerializedName(value = "end_date")
    private Date endDate;
    // Must be present, with its cashback, for DealsConverter, which dereferences both without
    // checks.
    @Expose
    @SerializedName(value = "store")
    private StoreInfo store;

    public Integer getId() {
        return id;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public String getDescription() {
        return description;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public Date getEndDate() {
        return endDate;
    }

    public StoreInfo getStore() {
        return store;
    }

}
