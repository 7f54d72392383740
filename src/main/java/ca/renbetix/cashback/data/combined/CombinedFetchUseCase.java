/*
 * Fetches a store by id and pairs it with the signed-in user's favorite for that store, if there
 * is one, as a single stream of FetchResult values. The stream follows the session: each token
 * from UserSession.observeToken is flatMapped to its own inner fetch. With an empty token only the
 * store is fetched and paired with null. Otherwise store and favorites are fetched together
 * through combineLatest, and their statuses and errors are merged into one result by fixed
 * priority rules.
 */
package ca.renbetix.cashback.data.combined;

import android.support.v4.util.Pair;

import ca.renbetix.cashback.common.ItemStatus;
import ca.renbetix.cashback.data.fetch.source.DataSource;
import ca.renbetix.cashback.data.fetch.source.FetchResult;
import ca.renbetix.cashback.data.fetch.usecase.FetchUseCase;
import ca.renbetix.cashback.model.data.Favorite;
import ca.renbetix.cashback.model.data.Store;
import ca.renbetix.cashback.model.session.UserSession;

import rx.functions.Func1;
import rx.functions.Func2;
import rx.Observable;

import java.util.List;

public class CombinedFetchUseCase extends FetchUseCase<FetchResult<Pair<Store, Favorite>>, Long> {

    /**
     * Queried with the store id given to execute.
     */
    private DataSource<Store, Long> idSource;
    /**
     * Keyed by the session token, not by the store id.
     */
    private DataSource<List<Favorite>, String> listSource;
    private UserSession session;

    public CombinedFetchUseCase(DataSource<Store, Long> idSource,
                                DataSource<List<Favorite>, String> listSource,
                                UserSession session) {
        this.idSource = idSource;
        this.listSource = listSource;
        this.session = session;
    }

    @Override
    public Observable<FetchResult<Pair<Store, Favorite>>> execute(final Long id) {
        return session.observeToken().compose(new Observable.Transformer<String, FetchResult<Pair<Store, Favorite>>>() {
            @Override
            public Observable<FetchResult<Pair<Store, Favorite>>> call(Observable<String> token) {
                return token.flatMap(new Func1<String, Observable<FetchResult<Pair<Store, Favorite>>>>() {
                    @Override
                    public Observable<FetchResult<Pair<Store, Favorite>>> call(String token) {
                        // With an empty token the favorites source is never queried, so the pair's
                        // second element is always null in this branch.
                        if (token.isEmpty()) {
                            return idSource.fetch(id).flatMap(new Func1<FetchResult<Store>, Observable<FetchResult<Pair<Store, Favorite>>>>() {
                                @Override
                                public Observable<FetchResult<Pair<Store, Favorite>>> call(FetchResult<Store> storeResult) {
                                    Pair<Store, Favorite> combined = new Pair<>(storeResult.data, null);
                                    // The store fetch's own status and error are kept.
                                    return Observable.just(new FetchResult<>(combined, storeResult.status, storeResult.error));
                                }
                            });
                        } else {
                            // combineLatest emits only after both sources have emitted once, then
                            // again on each later emission from either, pairing it with the
                            // other's latest result.
                            return Observable.combineLatest(idSource.fetch(id), listSource.fetch(token),
                                    new Func2<FetchResult<Store>, FetchResult<List<Favorite>>, FetchResult<Pair<Store, Favorite>>>() {
                                        @Override
                                        public FetchResult<Pair<Store, Favorite>> call(FetchResult<Store> storeResult, FetchResult<List<Favorite>> favoritesResult) {
                                            Favorite foundFavorite = null;
                                            if (!favoritesResult.data.isEmpty()) {
                                                // The loop keeps the last match, so duplicates
                                                // resolve to the later entry; for stores 3, 5, 5 and
                                                // id 5 the third favorite is kept, and with no match
                                                // the value stays null.
                                                for (Favorite favorite : favoritesResult.data) {
                                                    if (id.equals(favorite.getStoreId())) {
                                                        foundFavorite = favorite;
                                                    }
                                                }
                                            }
                                            Pair<Store, Favorite> combined = new Pair<>(storeResult.data, foundFavorite);

                                            // NotExists on either side outranks NotValid, which
                                            // outranks Normal; store Normal with favorites
                                            // NotValid gives NotValid, while store NotExists with
                                            // favorites NotValid gives NotExists, and any other
                                            // pair gives Normal.
                                            ItemStatus status = resolveStatus(storeResult, favoritesResult);
                                            Throwable error = resolveError(storeResult, favoritesResult);
                                            return new FetchResult<>(combined, status, error);
                                        }

                                        private ItemStatus resolveStatus(FetchResult<Store> storeResult, FetchResult<List<Favorite>> favoritesResult) {
                                            return (storeResult.status == ItemStatus.NotExists || favoritesResult.status == ItemStatus.NotExists) ?
                                                    ItemStatus.NotExists :
                                                    (storeResult.status == ItemStatus.NotValid || favoritesResult.status == ItemStatus.NotValid) ?
                                                            ItemStatus.NotValid :
                                                            ItemStatus.Normal;
                                        }

                                        // Only one error survives: the store's when it is set,
                                        // otherwise the favorites' error, and null when neither
                                        // has one.
                                        private Throwable resolveError(FetchResult<Store> storeResult, FetchResult<List<Favorite>> favoritesResult) {
                                            return storeResult.error != null ? storeResult.error :
                                                    favoritesResult.error != null ? favoritesResult.error :
                                                            null;
                                        }
                                    });
                        }
                    }
                });
            }
        });
    }
}
