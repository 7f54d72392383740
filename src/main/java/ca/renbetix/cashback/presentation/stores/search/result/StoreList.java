package ca.renbetix.cashback.presentation.stores.search.result;

import ca.renbetix.cashback.model.data.VisitedStore;

import java.util.List;

/**
 * Holds a list of visited stores. getStores returns the very reference passed in, which is neither
 * copied nor null-checked.
 */
public class StoreList {
    private List<VisitedStore> stores;

    public StoreList(List<VisitedStore> stores) {
        this.stores = stores;
    }

    public List<VisitedStore> getStores() {
        return stores;
    }
}
