package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.service.BalanceApi;
import ca.renbetix.cashback.model.api.base.CacheManager;

import javax.inject.Provider;

/**
 * Factory for BalanceApi through CacheModule.provideBalanceApi, which needs only the CacheManager.
 */
public final class OfferFactory implements dagger.internal.Factory {
    private final CacheModule module;
    private final Provider<CacheManager> cacheProvider;

    /**
     * Assertions must be enabled for these null checks to run.
     */
    public OfferFactory(CacheModule module, Provider<CacheManager> cacheProvider) {
        assert module != null;

        this.module = module;
        assert cacheProvider != null;

        this.cacheProvider = cacheProvider;
    }

    /**
     * Builds on every call; a null result is rejected with a NullPointerException.
     */
    public BalanceApi provideOffer() {
        return dagger.internal.Preconditions.checkNotNull(this.module.provideBalanceApi(this.cacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideOffer();
    }

    public static dagger.internal.Factory<BalanceApi> create(CacheModule module, Provider<CacheManager> cacheProvider) {
        return new OfferFactory(module, cacheProvider);
    }
}
