/*
 * Builds CouponApi objects by reading a CacheManager and a DaoSession from providers and calling
 * CacheModule.provideCouponApi, which uses the session's coupon DAO.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.service.CouponApi;
import ca.renbetix.cashback.model.api.base.CacheManager;
import ca.renbetix.cashback.model.data.DaoSession;

import javax.inject.Provider;

/**
 * Factory for CouponApi through CacheModule.provideCouponApi.
 */
public final class TransactionFactory implements dagger.internal.Factory {
    private final CacheModule module;
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<DaoSession> daoSessionProvider;

    public TransactionFactory(CacheModule module, Provider<CacheManager> cacheManagerProvider, Provider<DaoSession> daoSessionProvider) {
        // Checked only when assertions are enabled. Otherwise nulls fail at first use.
        assert module != null;

        this.module = module;
        assert cacheManagerProvider != null;

        this.cacheManagerProvider = cacheManagerProvider;
        assert daoSessionProvider != null;

        this.daoSessionProvider = daoSessionProvider;
    }

    public CouponApi provideCouponApi() {
        // The cache manager is read before the session. The module builds a new CouponApi on each
        // call, and a null result throws a NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideCouponApi(this.cacheManagerProvider.get(), this.daoSessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideCouponApi();
    }

    /**
     * Returns the factory typed as Factory<CouponApi>.
     */
    public static dagger.internal.Factory<CouponApi> create(CacheModule module, Provider<CacheManager> cacheManagerProvider, Provider<DaoSession> daoSessionProvider) {
        return new TransactionFactory(module, cacheManagerProvider, daoSessionProvider);
    }
}
