/*
 * Flattens a decoded categories reply into one list of id/title records, each top-level category
 * followed directly by its own subcategories. The raw Func1 entry point lets an Rx pipeline pass
 * the reply in as an Object, and convert does the work.
 */
package ca.renbetix.cashback.model.api.apimethod.categories;

import ca.renbetix.cashback.model.api.apimethod.categories.response.Category;
import ca.renbetix.cashback.model.api.apimethod.categories.response.CategoriesResponse;
import ca.renbetix.cashback.model.api.apimethod.categories.response.SubCategory;
import ca.renbetix.cashback.model.data.IdTitleRecord;

import rx.functions.Func1;

import java.util.LinkedList;
import java.util.List;

public class CategoriesConverter implements Func1{
    public List<IdTitleRecord> convert(CategoriesResponse categoriesResponse) {
        // Titles are trimmed, so a null title or null category list throws here.
        List<IdTitleRecord> records = new LinkedList<>();

        for (Category category : categoriesResponse.getResponse().getStoreCategories()) {
            // The second value is 0 for a top-level category, e.g. category 7 "Food" becomes (7,
            // 0, "Food").
            records.add(
                    new IdTitleRecord(
                            category.getCategoryId(),
                            0L,
                            category.getTitle().trim()
                    )
            );
            // A category sent without subcategories has none to add.
            if (category.getSubCategories() == null) {
                continue;
            }
            for (SubCategory subCategory : category.getSubCategories()) {
                // Each subcategory takes its owning category's id as the second value, e.g.
                // subcategory 12 "Pizza" under 7 becomes (12, 7, "Pizza").
                records.add(
                        new IdTitleRecord(
                                subCategory.getCategoryId(),
                                category.getCategoryId(),
                                subCategory.getTitle().trim()
                        )
                );
            }
        }
        return records;
    }

    @Override
    public Object call(Object o) {
        // The cast throws a ClassCastException if anything other than a CategoriesResponse is
        // passed.
        return convert((CategoriesResponse) o);
    }
}
