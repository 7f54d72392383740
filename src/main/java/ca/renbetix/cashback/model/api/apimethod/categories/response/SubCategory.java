package ca.renbetix.cashback.model.api.apimethod.categories.response;

import com.google.b.a.a_2;
import com.google.b.a.c_2;

/**
 * Child of a Category; its parent comes only from nesting, not from a field.
 */
@SuppressWarnings({"unused", "deprecation"})
public class SubCategory {

    @a_2
    @c_2(a = "category_id")
    private Integer categoryId;
    @a_2
    @c_2(a = "title")
    private String title;

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getTitle() {
        return title;
    }

}
