/*
 * Outer Gson envelope of a favorites reply; its response key is parsed into FavoritesData.
 */
package ca.renbetix.cashback.model.api.apimethod.favorite.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FavoritesResponse {
    @SerializedName("response")
    @Expose
    private FavoritesData response;

    public FavoritesData getResponse() {
        return response;
    }

}
