package ca.renbetix.cashback.model.api.apimethod.categories.response;

import com.google.b.a.a_2;
import com.google.b.a.c_2;

import java.util.List;

/**
 * Top-level category; the id is a Long while subcategory ids are Integer.
 */
@SuppressWarnings({"unused", "deprecation"})
public class Category {

    @a_2
    @c_2(a = "category_id")
    private Long categoryId;
    @a_2
    @c_2(a = "title")
    private String title;
    // Stays null when the key is absent, and the converter iterates it without a check.
    @a_2
    @c_2(a = "store_sub_categories")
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
