package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.service.FavoriteApi;
import ca.renbetix.cashback.model.api.base.CacheManager;
import ca.renbetix.cashback.model.data.DaoSession;

import javax.inject.Provider;

/**
 * Factory for FavoriteApi through CacheModule.provideFavoriteApi. configProvider supplies the
 * DaoSession.
 */
public final class HistoryFactory implements dagger.internal.Factory {
    private final CacheModule module;
    private final Provider<CacheManager> cacheProvider;
    private final Provider<DaoSession> configProvider;

    /**
     * The null checks are asserts, active only with assertions enabled.
     */
    public HistoryFactory(CacheModule module, Provider<CacheManager> cacheProvider, Provider<DaoSession> configProvider) {
        assert module != null;

        this.module = module;
        assert cacheProvider != null;

        this.cacheProvider = cacheProvider;
        assert configProvider != null;

        this.configProvider = configProvider;
    }

    /**
     * Passes the cache manager, then the DAO session, on every call. A null module result throws a
     * NullPointerException.
     */
    public FavoriteApi provideHistory() {
        return dagger.internal.Preconditions.checkNotNull(this.module.provideFavoriteApi(this.cacheProvider.get(), this.configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideHistory();
    }

    public static dagger.internal.Factory<FavoriteApi> create(CacheModule module, Provider<CacheManager> cacheProvider, Provider<DaoSession> configProvider) {
        return new HistoryFactory(module, cacheProvider, configProvider);
    }
}
