/*
 * Binds a map of categories to a sectioned list. newAdapter builds a MapSectionedAdapter with its
 * item and header layouts, and updateAdapter passes the map to that adapter's setSections.
 */
package ca.renbetix.cashback.presentation.categories;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.common.ListController;
import ca.renbetix.cashback.adapter.MapSectionedAdapter;
import ca.renbetix.cashback.presentation.categories.item.CategoryItem;

import java.util.List;
import java.util.Map;

/**
 * Categories adapter
 */
public class CategoriesAdapter extends ListController {
  protected void bindCategories(
      MapSectionedAdapter<CategoryItem, CategoryItem> adapter, Map<CategoryItem, List<CategoryItem>> data) {
    adapter.setSections(data);
  }

  @Override
  protected void updateAdapter(Object adapter, Object data) {
    // The raw ListController passes untyped arguments, so these casts throw ClassCastException if
    // the controller is given anything other than this adapter and a Map.
    bindCategories((MapSectionedAdapter) adapter, (Map) data);
  }

  @Override
  protected Object newAdapter() {
    return buildTemplate();
  }

  protected MapSectionedAdapter<CategoryItem, CategoryItem> buildTemplate() {
    return new MapSectionedAdapter<CategoryItem, CategoryItem>() {
      @Override
      protected int getItemLayoutRes() {
        return R.layout.item_categories;
      }

      @Override
      protected int getHeaderLayoutRes() {
        return R.layout.item_categories_section;
      }
    };
  }
}
