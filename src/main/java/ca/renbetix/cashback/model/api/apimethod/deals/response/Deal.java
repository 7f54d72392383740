package ca.renbetix.cashback.model.api.apimethod.deals.response;

import ca.renbetix.cashback.model.api.apimethod.stores.dto.StoreInfo;

import com.google.b.a.a_2;
import com.google.b.a.c_2;

import java.util.Date;

/**
 * Deal with its store embedded, so the store's cashback and logo come in the same payload.
 */
@SuppressWarnings({"unused", "deprecation"})
public class Deal {

    @a_2
    @c_2(a = "id")
    private Integer id;
    @a_2
    @c_2(a = "store_id")
    private Integer storeId;
    @a_2
    @c_2(a = "description")
    private String description;
    @a_2
    @c_2(a = "coupon_code")
    private String couponCode;
    @a_2
    @c_2(a = "deep_link")
    private String deepLink;
    @a_2
    @c_2(a = "end_date")
    private Date endDate;
    // Read without a null check by the converter, so every deal needs a store with cashback.
    @a_2
    @c_2(a = "store")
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
