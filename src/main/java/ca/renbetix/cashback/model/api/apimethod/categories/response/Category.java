/*
 * Gson model for one store category: its id, its title and an optional list of subcategories read
 * from "store_sub_categories".
 */
package ca.renbetix.cashback.model.api.apimethod.categories.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings({"unused", "deprecation"})
public class Category {

    // A boxed Long, so a missing "category_id" stays null rather than becoming 0.
    @Expose
    @SerializedName(value = "category_id")
    private Long categoryId;
    @Expose
    @SerializedName(value = "title")
    private String title;
    // Stays null when the key is absent; the converter then adds no subcategories.
    @Expose
    @SerializedName(value = "store_sub_categories")
    private List<SubCategory> subCategories = null;

    public Long getCategoryId() {
        return categoryId;
    }

    public String getTitle() {
        return title;
    }

    public List<SubCategory> getSubCategories() {
        return subCategories;
    }

}
