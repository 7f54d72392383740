package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.service.CouponApi;
import ca.renbetix.cashback.model.api.base.CacheManager;
import ca.renbetix.cashback.model.data.DaoSession;

import javax.inject.Provider;

/**
 * Factory for CouponApi through CacheModule.provideCouponApi. configProvider supplies the
 * DaoSession.
 */
public final class TransactionFactory implements dagger.internal.Factory {
    private final CacheModule module;
    private final Provider<CacheManager> cacheProvider;
    private final Provider<DaoSession> configProvider;

    /**
     * The null checks are asserts, active only with assertions enabled.
     */
    public TransactionFactory(CacheModule module, Provider<CacheManager> cacheProvider, Provider<DaoSession> configProvider) {
        assert module != null;

        this.module = module;
        assert cacheProvider != null;

        this.cacheProvider = cacheProvider;
        assert configProvider != null;

        this.configProvider = configProvider;
    }

    /**
     * Passes the cache manager, then the DAO session. A null module result throws a
     * NullPointerException.
     */
    public CouponApi provideTransaction() {
        return dagger.internal.Preconditions.checkNotNull(this.module.provideCouponApi(this.cacheProvider.get(), this.configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideTransaction();
    }

    public static dagger.internal.Factory<CouponApi> create(CacheModule module, Provider<CacheManager> cacheProvider, Provider<DaoSession> configProvider) {
        return new TransactionFactory(module, cacheProvider, configProvider);
    }
}
