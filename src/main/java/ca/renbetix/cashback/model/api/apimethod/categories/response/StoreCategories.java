/*
 * Gson wrapper for the "store_categories" array, which CategoriesConverter iterates directly, so
 * each reply needs this key.
 */
package ca.renbetix.cashback.model.api.apimethod.categories.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings({"unused", "deprecation"})
public class StoreCategories {

    @Expose
    @SerializedName(value = "store_categories")
    private List<Category> storeCategories = null;

    public List<Category> getStoreCategories() {
        return storeCategories;
    }

}
