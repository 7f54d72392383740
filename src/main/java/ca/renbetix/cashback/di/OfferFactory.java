/*
 * Supplies BalanceApi objects by reading the CacheManager from its provider and calling
 * CacheModule.provideBalanceApi.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.service.BalanceApi;
import ca.renbetix.cashback.model.api.base.CacheManager;

import javax.inject.Provider;

/**
 * Factory for BalanceApi through CacheModule.provideBalanceApi, which needs only the CacheManager.
 */
public final class OfferFactory implements dagger.internal.Factory {
    private final CacheModule module;
    private final Provider<CacheManager> cacheManagerProvider;

    public OfferFactory(CacheModule module, Provider<CacheManager> cacheManagerProvider) {
        // The module and provider are checked only when assertions are enabled.
        assert module != null;

        this.module = module;
        assert cacheManagerProvider != null;

        this.cacheManagerProvider = cacheManagerProvider;
    }

    public BalanceApi provideBalanceApi() {
        // Runs the module method on every call, so no BalanceApi is kept here. A null result
        // throws a NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideBalanceApi(this.cacheManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideBalanceApi();
    }

    /**
     * Returns the factory typed as Factory<BalanceApi>.
     */
    public static dagger.internal.Factory<BalanceApi> create(CacheModule module, Provider<CacheManager> cacheManagerProvider) {
        return new OfferFactory(module, cacheManagerProvider);
    }
}
