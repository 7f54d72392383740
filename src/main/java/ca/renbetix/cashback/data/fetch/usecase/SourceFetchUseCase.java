/*
 * Adapts a DataSource to the FetchUseCase type by passing execute's parameter straight to fetch,
 * with no session, caching or transformation.
 */
package ca.renbetix.cashback.data.fetch.usecase;

import ca.renbetix.cashback.data.fetch.source.DataSource;
import ca.renbetix.cashback.data.fetch.source.FetchResult;

import rx.Observable;

public class SourceFetchUseCase<
        DATA,
        PARAMETER,
        DATA_FETCHER extends DataSource<DATA, PARAMETER>> extends FetchUseCase<FetchResult<DATA>, PARAMETER> {

    private final DATA_FETCHER dataSource;

    public SourceFetchUseCase(DATA_FETCHER dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Observable<FetchResult<DATA>> execute(PARAMETER parameter) {
        // The source's Observable is returned as is, so its timing and errors reach the caller
        // directly.
        return dataSource.fetch(parameter);
    }
}
