/*
 * Gson model for one subcategory with its id and title; unlike Category, its id is read as an
 * Integer rather than a Long.
 */
package ca.renbetix.cashback.model.api.apimethod.categories.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "deprecation"})
public class SubCategory {

    @Expose
    @SerializedName(value = "category_id")
    private Integer categoryId;
    @Expose
    @SerializedName(value = "title")
    private String title;

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getTitle() {
        return title;
    }

}
