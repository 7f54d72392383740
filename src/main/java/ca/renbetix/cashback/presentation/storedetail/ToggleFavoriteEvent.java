package ca.renbetix.cashback.presentation.storedetail;

/**
 * Asks the favorites list to toggle the favorite with this store id.
 */
public class ToggleFavoriteEvent {

    /**
     * Is 0 when the dialog got no "item_id" argument; nothing here rejects it.
     */
    private final long storeId;

    public ToggleFavoriteEvent(long storeId) {
        this.storeId = storeId;
    }

    public long getStoreId() {
        return storeId;
    }
}
