/*
 * Inner object of a store-list reply: the stores_list key parsed into StoreInfo items, left null
 * when the key is absent.
 */
package ca.renbetix.cashback.model.api.apimethod.stores.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoresList {
    @SerializedName("stores_list")
    @Expose
    private List<StoreInfo> storesList = null;

    public List<StoreInfo> getStoresList() {
        return storesList;
    }

}
