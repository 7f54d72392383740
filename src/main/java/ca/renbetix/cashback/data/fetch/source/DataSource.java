/*
 * Contract for a source that emits a FetchResult for a given parameter.
 */
package ca.renbetix.cashback.data.fetch.source;

import rx.Observable;

public interface DataSource<DATA, PARAMETER> {
    Observable<FetchResult<DATA>> fetch(PARAMETER parameter);
}
