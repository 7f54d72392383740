/*
 * Holds the name, description and logo URL of one store for display, plus a Runnable that
 * runAction hands control to.
 */
package ca.renbetix.cashback.presentation.stores.item;

import ca.renbetix.cashback.viewmodel.BaseViewModel;

public class StoreItem extends BaseViewModel {
    private final Runnable action;

    /**
     * These empty-string defaults are always overwritten by the constructor, which stores whatever
     * it receives, null included.
     */
    private String description = "";
    private String logoUrl = "";
    private String name = "";

    public StoreItem(String name, String description, String logoUrl, Runnable action) {
        this.description = description;
        this.logoUrl = logoUrl;
        this.name = name;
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

    public String getDescription() {
        return description;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
