package ca.renbetix.cashback.presentation.stores.search.result;

import ca.renbetix.cashback.viewmodel.BaseViewModel;

/**
 * Holds a store's name and URL for one search grid cell, plus a Runnable that runAction hands
 * control to.
 */
public class SearchResultItem extends BaseViewModel {
    private final Runnable action;

    private String url = "";
    private String name = "";

    public SearchResultItem(String name, String url, Runnable action) {
        this.name = name;
        this.url = url;
        this.action = action;
    }

    /**
     * A null action given to the constructor makes this throw NullPointerException.
     */
    public void runAction() {
        action.run();
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
