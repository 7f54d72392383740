package ca.renbetix.cashback.data.fetch.source;

import g.d_2;

/**
 * Contract for anything that loads DATA for a PARAMETER and emits the outcome as a FetchResult
 * stream.
 */
public interface DataSource<DATA, PARAMETER> {
    d_2<FetchResult<DATA>> fetch(PARAMETER parameter);
}
