/*
 * Outer Gson envelope of the single-store reply; response holds a StoreWrapper, which
 * StoreDetailMapper reads to reach the store.
 */
package ca.renbetix.cashback.model.api.apimethod.stores.response.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreDetailResponse {
    @SerializedName("response")
    @Expose
    private StoreWrapper response;

    public StoreWrapper getResponse() {
        return response;
    }

}
