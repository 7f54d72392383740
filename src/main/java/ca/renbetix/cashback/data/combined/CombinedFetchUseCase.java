package ca.renbetix.cashback.data.combined;

import android.support.v4.h.j;

import ca.renbetix.cashback.common.ItemStatus;
import ca.renbetix.cashback.data.fetch.source.DataSource;
import ca.renbetix.cashback.data.fetch.source.FetchResult;
import ca.renbetix.cashback.data.fetch.usecase.FetchUseCase;
import ca.renbetix.cashback.model.data.Favorite;
import ca.renbetix.cashback.model.data.Store;
import ca.renbetix.cashback.model.session.UserSession;

import g.c.e_2;
import g.c.f_2;
import g.d_2;

import java.util.List;

/**
 * Loads a store by id and, when a session exists, the user's matching favorite, emitting both as
 * one pair.
 */
public class CombinedFetchUseCase extends FetchUseCase<FetchResult<j<Store, Favorite>>, Long> {

    private DataSource<Store, Long> idSource;
    private DataSource<List<Favorite>, String> listSource;
    private UserSession cacheStore;

    public CombinedFetchUseCase(DataSource<Store, Long> idSource,
                                DataSource<List<Favorite>, String> listSource,
                                UserSession cacheStore) {
        this.idSource = idSource;
        this.listSource = listSource;
        this.cacheStore = cacheStore;
    }

    @Override
    public d_2<FetchResult<j<Store, Favorite>>> execute(final Long id) {
        // Wrapping the token stream lets every token change start a new combined fetch for the
        // same id.
        return cacheStore.observeToken().a(new d_2.c_2<String, FetchResult<j<Store, Favorite>>>() {
            @Override
            public d_2<FetchResult<j<Store, Favorite>>> call(d_2<String> token) {
                return token.b(new e_2<String, d_2<FetchResult<j<Store, Favorite>>>>() {
                    @Override
                    public d_2<FetchResult<j<Store, Favorite>>> call(String token) {
                        // Without a token no favorites request is made; the pair holds the store
                        // and a null favorite.
                        if (token.isEmpty()) {
                            return idSource.fetch(id).b(new e_2<FetchResult<Store>, d_2<FetchResult<j<Store, Favorite>>>>() {
                                @Override
                                public d_2<FetchResult<j<Store, Favorite>>> call(FetchResult<Store> storeResult) {
                                    j<Store, Favorite> combined = new j<>(storeResult.data, null);
                                    // Status is forced to Normal and the store fetch's own status
                                    // and error are dropped.
                                    return d_2.a(new FetchResult<>(combined, ItemStatus.Normal, null));
                                }
                            });
                        } else {
                            // Both fetches run together, and their results are combined into one
                            // pair, so the store and favorites stay in step.
                            return d_2.a(idSource.fetch(id), listSource.fetch(token),
                                    new f_2<FetchResult<Store>, FetchResult<List<Favorite>>, FetchResult<j<Store, Favorite>>>() {
                                        @Override
                                        public FetchResult<j<Store, Favorite>> a(FetchResult<Store> storeResult, FetchResult<List<Favorite>> favoritesResult) {
                                            Favorite foundFavorite = null;
                                            // When several favorites share this store id, the loop
                                            // keeps the last one; no match leaves the favorite
                                            // null.
                                            if (!favoritesResult.data.isEmpty()) {
                                                for (Favorite favorite : favoritesResult.data) {
                                                    if (id.equals(favorite.getStoreId())) {
                                                        foundFavorite = favorite;
                                                    }
                                                }
                                            }
                                            j<Store, Favorite> combined = new j<>(storeResult.data, foundFavorite);

                                            ItemStatus status = resolveStatus(storeResult, favoritesResult);
                                            Throwable error = resolveError(storeResult, favoritesResult);
                                            return new FetchResult<>(combined, status, error);
                                        }

                                        // NotExists from either fetch wins over NotValid, which
                                        // wins over Normal. For example, store NotValid with
                                        // favorites NotExists gives NotExists.
                                        private ItemStatus resolveStatus(FetchResult<Store> storeResult, FetchResult<List<Favorite>> favoritesResult) {
                                            return (storeResult.status == ItemStatus.NotExists || favoritesResult.status == ItemStatus.NotExists) ?
                                                    ItemStatus.NotExists :
                                                    (storeResult.status == ItemStatus.NotValid || favoritesResult.status == ItemStatus.NotValid) ?
                                                            ItemStatus.NotValid :
                                                            ItemStatus.Normal;
                                        }

                                        // The store error is reported first; a favorites error
                                        // shows only if the store fetch had none.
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
