package ca.renbetix.cashback.model.api.apimethod.categories.response;

import com.google.b.a.a_2;
import com.google.b.a.c_2;

import java.util.List;

/**
 * Holds the "store_categories" array; stays null when the key is absent.
 */
@SuppressWarnings({"unused", "deprecation"})
public class StoreCategories {

    @a_2
    @c_2(a = "store_categories")
    private List<Category> storeCategories = null;

    public List<Category> getStoreCategories() {
        return storeCategories;
    }

}
