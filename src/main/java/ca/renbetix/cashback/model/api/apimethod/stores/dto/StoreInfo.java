/*
 * Gson-bound description of one store, shared by list, search, detail and favorites replies and
 * read by the store mappers to build Store objects. Gson leaves any absent key null, but the
 * mappers trim name, parse id as a Long and dereference cashback, so those three must be present
 * and id numeric for mapping to succeed.
 */
package ca.renbetix.cashback.model.api.apimethod.stores.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreInfo {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("logo_url")
    @Expose
    private String logoUrl;
    @SerializedName("deep_link")
    @Expose
    private String deepLink;
    @SerializedName("cashback")
    @Expose
    private CashbackInfo cashback;
    @SerializedName("top_banner_url")
    @Expose
    private String topBannerUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public CashbackInfo getCashback() {
        return cashback;
    }

    public String getTopBannerUrl() {
        return topBannerUrl;
    }
}
