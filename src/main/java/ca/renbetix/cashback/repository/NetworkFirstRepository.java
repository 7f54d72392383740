package ca.renbetix.cashback.repository;

import ca.renbetix.cashback.common.ItemStatus;
import ca.renbetix.cashback.data.fetch.source.DataSource;
import ca.renbetix.cashback.data.fetch.source.FetchResult;
import ca.renbetix.cashback.model.api.base.BaseApi;
import ca.renbetix.cashback.model.api.request.ApiRequest;

import rx.Observable;
import rx.functions.Func1;

/**
 * Tries the network unless the local cache is valid, storing each network result before emitting
 * it.
 */
public class NetworkFirstRepository<DATA, PARAMETER> implements DataSource<DATA, PARAMETER>
{
    private final ApiRequest<DATA, PARAMETER> apiSource;
    private final BaseApi<DATA, PARAMETER> localSource;

    /**
     * Initialize repository with API source and local data source
     *
     * @param apiSource   API request interface
     * @param localSource API caching interface
     */
    public NetworkFirstRepository(ApiRequest<DATA, PARAMETER> apiSource, BaseApi<DATA, PARAMETER> localSource)
    {
        this.apiSource = apiSource;
        this.localSource = localSource;
    }

    /**
     * Fetch data from local source (cache)
     *
     * @param parameter data request parameter
     * @return FetchResult observable object
     */
    private Observable<FetchResult<DATA>> fetchLocal(PARAMETER parameter)
    {
        return localSource.load(parameter).map(data -> new FetchResult<>(data, ItemStatus.Normal, null));
    }

    /**
     * Get data
     *
     * @param parameter data request parameter
     * @return data wrapped into a Result object
     */
    @Override
    public Observable<FetchResult<DATA>> fetch(PARAMETER parameter)
    {
        // A valid cache skips the network entirely.
        if (localSource.isCacheValid(parameter))
        {
            return localSource.load(parameter).map(
                    (DATA data) -> new FetchResult<>(data, ItemStatus.Normal, null));
        }
        else
        {
            // Each network item is stored first, so the local load that follows in the merge reads
            // the value just written.
            return apiSource
                    .execute(parameter)
                    .doOnNext((DATA data) ->
                            localSource.storeCached(data, parameter))
                    .flatMap(new Func1<DATA, Observable<FetchResult<DATA>>>()
                {
                    @Override
                    public Observable<FetchResult<DATA>> call(DATA data)
                    {
                        // Emits the network value, then the local load, all as Normal, so later
                        // local changes reach the list as they do when the cache is valid.
                        return Observable.merge(Observable.just(new FetchResult<>(data, ItemStatus.Normal, null)), fetchLocal(parameter));
                    }
                })
                    .onErrorResumeNext(new Func1<Throwable, Observable<FetchResult<DATA>>>()
            {
                @Override
                public Observable<FetchResult<DATA>> call(Throwable error)
                {
                    // On network failure the error travels inside the results: the cached value as
                    // NotValid, or the default as NotExists when nothing is cached, each followed
                    // by one local load as Normal.
                    return (localSource.isCached(parameter))
                            ? Observable.merge(localSource.load(parameter)
                            .map(new Func1<DATA, FetchResult<DATA>>()
                    {
                        @Override
                        public FetchResult<DATA> call(DATA data)
                        {
                            return new FetchResult<>(data,
                                    ItemStatus.NotValid, error);
                        }
                    })
                            .cache(), fetchLocal(parameter).take(1)
                            )
                            : Observable.merge(Observable.just(new FetchResult<>(localSource.getDefaultValue(), ItemStatus.NotExists, error)),
                            fetchLocal(parameter).take(1)
                            );
                }
            })
                    ;
        }
    }
}
