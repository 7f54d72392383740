/*
 * Carries fetched data with an ItemStatus and an optional error in final public fields, which
 * callers read directly.
 */
package ca.renbetix.cashback.data.fetch.source;

import ca.renbetix.cashback.common.ItemStatus;

public class FetchResult<DATA> {
    public final DATA data;
    public final ItemStatus status;
    public final Throwable error;

    public FetchResult(DATA data, ItemStatus status, Throwable error) {
        this.data = data;
        this.status = status;
        this.error = error;
    }
}
