/*
 * Serves data from a BaseApi cache and tags each emission with an ItemStatus chosen by cache
 * state. fetch picks its branch from isCacheValid, then isCached. A valid cache streams load
 * results as Normal. A stale cache emits load results as NotValid, merged with one Normal load.
 * With no cache, it emits getDefaultValue as NotExists, merged with one Normal load.
 */
package ca.renbetix.cashback.repository;

import ca.renbetix.cashback.common.ItemStatus;
import ca.renbetix.cashback.data.fetch.source.DataSource;
import ca.renbetix.cashback.data.fetch.source.FetchResult;
import ca.renbetix.cashback.model.api.base.BaseApi;

import rx.Observable;

public class CacheFirstRepository<DATA, PARAMETER> implements DataSource<DATA, PARAMETER>
{

    private final BaseApi<DATA, PARAMETER> api;

    public CacheFirstRepository(BaseApi<DATA, PARAMETER> api)
    {
        this.api = api;
    }

    /**
     * Used by the stale and empty branches, where take(1) limits it to the first loaded value.
     */
    private Observable<FetchResult<DATA>> fetchLocal(PARAMETER parameter)
    {
        return api.load(parameter).map(data -> new FetchResult<>(data, ItemStatus.Normal, null));
    }

    @Override
    public Observable<FetchResult<DATA>> fetch(PARAMETER parameter)
    {
        if (api.isCacheValid(parameter))
        {
            return api.load(parameter).map(
                    data -> new FetchResult<>(data, ItemStatus.Normal, null)
            );
        }
        else if (api.isCached(parameter))
        {
            // Stale cached value first, then a single fresh load
            return Observable.merge(
                    api.load(parameter).map(
                            data -> new FetchResult<>(data, ItemStatus.NotValid, null)
                    ).cache(),
                    fetchLocal(parameter).take(1)
            );
        }
        else
        {
            // merge interleaves the two sources, so a subscriber can receive the NotExists default
            // followed by the first loaded value tagged Normal.
            return Observable.merge(Observable.just(new FetchResult<>(api.getDefaultValue(), ItemStatus.NotExists, null)),
                    fetchLocal(parameter).take(1)
                    );
        }
    }

}
