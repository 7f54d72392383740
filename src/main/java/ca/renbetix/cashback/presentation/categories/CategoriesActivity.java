/*
 * Shows categories as a sectioned list under a toolbar by supplying BaseListActivity with its
 * layout, list controller, data source, toolbar and title. The data comes from the application
 * component's ItemMapUseCase, and CategoriesAdapter binds it.
 */
package ca.renbetix.cashback.presentation.categories;

import android.support.v7.widget.Toolbar;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.common.ListController;
import ca.renbetix.cashback.common.UseCase;
import ca.renbetix.cashback.adapter.MapSectionedAdapter;
import ca.renbetix.cashback.data.maplist.ItemMapUseCase;
import ca.renbetix.cashback.databinding.ListWithToolbarBinding;
import ca.renbetix.cashback.presentation.categories.item.CategoryItem;
import ca.renbetix.cashback.presentation.common.BaseListActivity;

import java.util.List;
import java.util.Map;

/**
 * Categories activity
 */
public class CategoriesActivity extends BaseListActivity {
  @Override
  protected int getLayoutId() {
    return R.layout.view_list_with_toolbar;
  }

  @Override
  protected ListController<MapSectionedAdapter<CategoryItem, CategoryItem>,
                 Map<CategoryItem, List<CategoryItem>>>
  createAdapterHolder() {
    return new CategoriesAdapter();
  }

  @Override
  protected UseCase createInteractor() {
    return getCategoryRepository();
  }

  /**
   * Each call asks the application component again, and createInteractor returns the result.
   */
  protected ItemMapUseCase getCategoryRepository() {
    return TheApplication.getComponent().itemMapUseCase();
  }

  @Override
  protected Toolbar getToolbar() {
    // The cast assumes that the binding made from the layout in getLayoutId is a
    // ListWithToolbarBinding; any other binding type throws ClassCastException.
    return ((ListWithToolbarBinding) getBinding()).toolbar;
  }

  @Override
  protected int getTitleResId() {
    return R.string.categories;
  }
}
