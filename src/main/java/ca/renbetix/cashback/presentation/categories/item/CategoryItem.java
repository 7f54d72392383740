/*
 * Pairs a category name with an action that perform runs; a null action fails there with a
 * NullPointerException.
 */
package ca.renbetix.cashback.presentation.categories.item;

import ca.renbetix.cashback.viewmodel.BaseViewModel;

public class CategoryItem extends BaseViewModel {
  private final Runnable action;
  private final String name;

  public CategoryItem(String name, Runnable action) {
    this.name = name;
    this.action = action;
  }

  public void perform() {
    action.run();
  }

  public String getTitle() {
    return name;
  }
}
