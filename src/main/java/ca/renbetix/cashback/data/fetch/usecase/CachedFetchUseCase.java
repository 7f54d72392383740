/*
 * Emits data for the current session: each token from observeToken is flatMapped either to the
 * cached value given at construction, marked Normal with no error, when the token is empty, or to
 * a fetch from the data source keyed by that token.
 */
package ca.renbetix.cashback.data.fetch.usecase;

import ca.renbetix.cashback.common.ItemStatus;
import ca.renbetix.cashback.data.fetch.source.DataSource;
import ca.renbetix.cashback.data.fetch.source.FetchResult;
import ca.renbetix.cashback.model.session.UserSession;

import rx.functions.Func1;
import rx.Observable;

public class CachedFetchUseCase<
        DATA,
        DATA_FETCHER extends DataSource<DATA, String>> extends FetchUseCase<FetchResult<DATA>, Void> {

    private final DATA_FETCHER dataSource;
    private final UserSession session;
    /**
     * Returned for every empty token; set once in the constructor and never refreshed here.
     */
    private final DATA cachedData;

    public CachedFetchUseCase(DATA_FETCHER dataSource, UserSession session, DATA cachedData) {
        this.dataSource = dataSource;
        this.session = session;
        this.cachedData = cachedData;
    }

    @Override
    public Observable<FetchResult<DATA>> execute(Void parameter) {
        return session.observeToken().flatMap(new Func1<String, Observable<FetchResult<DATA>>>() {
            @Override
            public Observable<FetchResult<DATA>> call(String token) {
                if (token.isEmpty()) {
                    return Observable.just(new FetchResult<>(cachedData, ItemStatus.Normal, null));
                } else {
                    return dataSource.fetch(token);
                }
            }
        });
    }
}
