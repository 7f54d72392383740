/*
 * Gson model holding the single "baseApi" string that BaseUrlMapper hands to
 * AuthUtils.getApiBaseUrl.
 */
package ca.renbetix.cashback.model.api.apimethod.baseapi.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseApiResponse {
    @Expose
    @SerializedName("baseApi")
    private String baseApi;

    public String getBaseApi() {
        return baseApi;
    }
}
