/*
 * Outer Gson envelope of every store-list reply; its response key holds the StoresList read by the
 * list mappers.
 */
package ca.renbetix.cashback.model.api.apimethod.stores.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoresResponse {
    @SerializedName("response")
    @Expose
    private StoresList response;

    public StoresList getResponse() {
        return response;
    }

}
