/*
 * Builds FavoriteApi objects by reading a CacheManager and a DaoSession from providers and calling
 * CacheModule.provideFavoriteApi, which uses the session's favorite DAO.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.service.FavoriteApi;
import ca.renbetix.cashback.model.api.base.CacheManager;
import ca.renbetix.cashback.model.data.DaoSession;

import javax.inject.Provider;

/**
 * Factory for FavoriteApi through CacheModule.provideFavoriteApi.
 */
public final class HistoryFactory implements dagger.internal.Factory {
    private final CacheModule module;
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<DaoSession> daoSessionProvider;

    public HistoryFactory(CacheModule module, Provider<CacheManager> cacheManagerProvider, Provider<DaoSession> daoSessionProvider) {
        // With assertions off, a null argument is stored and fails later.
        assert module != null;

        this.module = module;
        assert cacheManagerProvider != null;

        this.cacheManagerProvider = cacheManagerProvider;
        assert daoSessionProvider != null;

        this.daoSessionProvider = daoSessionProvider;
    }

    public FavoriteApi provideFavoriteApi() {
        // Both providers are read on every call, cache manager first, and the module constructs a
        // new FavoriteApi each time. A null return throws a NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideFavoriteApi(this.cacheManagerProvider.get(), this.daoSessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideFavoriteApi();
    }

    /**
     * Typed entry point that the component uses instead of the constructor.
     */
    public static dagger.internal.Factory<FavoriteApi> create(CacheModule module, Provider<CacheManager> cacheManagerProvider, Provider<DaoSession> daoSessionProvider) {
        return new HistoryFactory(module, cacheManagerProvider, daoSessionProvider);
    }
}
