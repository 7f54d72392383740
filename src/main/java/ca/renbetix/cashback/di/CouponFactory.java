/*
 * Builds DealApi objects by reading a CacheManager and a DaoSession from providers and calling
 * CacheModule.provideDealApi, which takes the deal DAO from that session.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.service.DealApi;
import ca.renbetix.cashback.model.api.base.CacheManager;
import ca.renbetix.cashback.model.data.DaoSession;

import javax.inject.Provider;

/**
 * Factory for DealApi through CacheModule.provideDealApi.
 */
public final class CouponFactory implements dagger.internal.Factory {
    private final CacheModule module;
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<DaoSession> daoSessionProvider;

    public CouponFactory(CacheModule module, Provider<CacheManager> cacheManagerProvider, Provider<DaoSession> daoSessionProvider) {
        // Checked only when assertions are enabled.
        assert module != null;

        this.module = module;
        assert cacheManagerProvider != null;

        this.cacheManagerProvider = cacheManagerProvider;
        assert daoSessionProvider != null;

        this.daoSessionProvider = daoSessionProvider;
    }

    public DealApi provideDealApi() {
        // The cache manager goes first and the session second, matching the module signature. The
        // module is called on every invocation, and a null result throws a NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideDealApi(this.cacheManagerProvider.get(), this.daoSessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideDealApi();
    }

    /**
     * Returns the factory typed as Factory<DealApi> for the component to wire.
     */
    public static dagger.internal.Factory<DealApi> create(CacheModule module, Provider<CacheManager> cacheManagerProvider, Provider<DaoSession> daoSessionProvider) {
        return new CouponFactory(module, cacheManagerProvider, daoSessionProvider);
    }
}
