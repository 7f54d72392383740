/*
 * Gson-bound inner object of a favorites reply: the stores_list key is parsed into StoreInfo
 * items, and the list stays null when the key is absent.
 */
package ca.renbetix.cashback.model.api.apimethod.favorite.response;

import ca.renbetix.cashback.model.api.apimethod.stores.dto.StoreInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FavoritesData {
    @SerializedName("stores_list")
    @Expose
    private List<StoreInfo> stores = null;

    public List<StoreInfo> getStores() {
        return stores;
    }
}
