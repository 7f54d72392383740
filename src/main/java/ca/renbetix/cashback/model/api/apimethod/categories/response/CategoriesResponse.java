package ca.renbetix.cashback.model.api.apimethod.categories.response;

import com.google.b.a.a_2;
import com.google.b.a.c_2;

/**
 * Outer wrapper; the payload sits under the "response" key.
 */
@SuppressWarnings({"unused", "deprecation"})
public class CategoriesResponse {

    @a_2
    @c_2(a = "response")
    private StoreCategories response;

    public StoreCategories getResponse() {
        return response;
    }

}
