/*
 * Middle layer of the detail reply: the store key parsed into one StoreInfo, which
 * StoreDetailMapper maps into a Store.
 */
package ca.renbetix.cashback.model.api.apimethod.stores.response.detail;

import ca.renbetix.cashback.model.api.apimethod.stores.dto.StoreInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreWrapper {
    @SerializedName("store")
    @Expose
    private StoreInfo store;

    public StoreInfo getStore() {
        return store;
    }

}
