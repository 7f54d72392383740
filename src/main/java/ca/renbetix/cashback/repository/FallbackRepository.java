/*
 * Runs an ApiRequest and wraps each emitted value as a Normal FetchResult. If the request fails,
 * it emits one FetchResult holding the constructor's fallback data, with status NotExists and the
 * error attached. The returned stream therefore ends normally after a failure, and no cache is
 * read or written.
 */
package ca.renbetix.cashback.repository;

import ca.renbetix.cashback.common.ItemStatus;
import ca.renbetix.cashback.data.fetch.source.DataSource;
import ca.renbetix.cashback.data.fetch.source.FetchResult;
import ca.renbetix.cashback.model.api.request.ApiRequest;

import rx.Observable;
import rx.functions.Func1;

public class FallbackRepository<DATA, PARAMETER> implements DataSource<DATA, PARAMETER>
{
    private final ApiRequest<DATA, PARAMETER> api;
    /**
     * The same reference is placed in every failure result.
     */
    private final DATA fallbackData;

    public FallbackRepository(ApiRequest<DATA, PARAMETER> api, DATA fallbackData)
    {
        this.api = api;
        this.fallbackData = fallbackData;
    }


    @Override
    public Observable<FetchResult<DATA>> fetch(PARAMETER parameter)
    {
        // flatMap over just acts as a map here, giving one Normal result per value the request
        // emits.
        return api.execute(parameter).flatMap(new Func1<DATA, Observable<FetchResult<DATA>>>() {
            @Override
            public Observable<FetchResult<DATA>> call(DATA data) {
                return Observable.just(new FetchResult<>(data, ItemStatus.Normal, null));
            }
        })
                .onErrorResumeNext(new Func1<Throwable, Observable<FetchResult<DATA>>>()
        {
            @Override
            public Observable<FetchResult<DATA>> call(Throwable throwable)
            {
                return Observable.just(new FetchResult<>(fallbackData, ItemStatus.NotExists, throwable));
            }
        });
    }

}
