/*
 * Top-level Gson model of the categories reply; its single "response" key holds the
 * StoreCategories wrapper that CategoriesConverter reads.
 */
package ca.renbetix.cashback.model.api.apimethod.categories.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "deprecation"})
public class CategoriesResponse {

    @Expose
    @SerializedName(value = "response")
    private StoreCategories response;

    public StoreCategories getResponse() {
        return response;
    }

}
