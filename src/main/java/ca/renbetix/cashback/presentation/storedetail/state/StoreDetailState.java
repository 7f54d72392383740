package ca.renbetix.cashback.presentation.storedetail.state;

import ca.renbetix.cashback.viewmodel.BaseViewModel;
import ca.renbetix.cashback.model.data.Store;

/**
 * Pairs a Store with whether it is marked as favorite; both fields are public and can be changed
 * after construction.
 */
public class StoreDetailState extends BaseViewModel {

    public Store store;
    public boolean favorite;

    public StoreDetailState(Store store, boolean favorite) {
        this.store = store;
        this.favorite = favorite;
    }
}
