package ca.renbetix.cashback.presentation.value;

/**
 * Asks the front activity to open a cashback link for a store; 0 means no store.
 */
public class CashbackOpenEvent {

    private final String url;
    /**
     * Neither value is checked; both are stored as given.
     */
    private final long storeId;

    public CashbackOpenEvent(String url, long storeId) {
        this.url = url;
        this.storeId = storeId;
    }

    public String getUrl() {
        return url;
    }

    /**
     * No poster gives the link a title, so it is always null.
     */
    public String getUrlTitle() {
        return null;
    }

    public long getStoreId() {
        return storeId;
    }
}
