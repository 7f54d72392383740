/*
 * Builds CarouselApi objects by reading a CacheManager and a DaoSession from providers and calling
 * CacheModule.provideCarouselApi, which takes the carousel DAO from that session. No instance is
 * kept, so every get() call builds through the module again.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.service.CarouselApi;
import ca.renbetix.cashback.model.api.base.CacheManager;
import ca.renbetix.cashback.model.data.DaoSession;

import javax.inject.Provider;

/**
 * Factory for CarouselApi through CacheModule.provideCarouselApi.
 */
public final class ReceiptFactory implements dagger.internal.Factory {
    private final CacheModule module;
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<DaoSession> daoSessionProvider;

    public ReceiptFactory(CacheModule module, Provider<CacheManager> cacheManagerProvider, Provider<DaoSession> daoSessionProvider) {
        // With assertions disabled, a null argument is stored and only fails when
        // provideCarouselApi reads it.
        assert module != null;

        this.module = module;
        assert cacheManagerProvider != null;

        this.cacheManagerProvider = cacheManagerProvider;
        assert daoSessionProvider != null;

        this.daoSessionProvider = daoSessionProvider;
    }

    /**
     * The argument order of cache manager, then DAO session matches provideCarouselApi. A null
     * module result throws a NullPointerException.
     */
    public CarouselApi provideCarouselApi() {
        return dagger.internal.Preconditions.checkNotNull(this.module.provideCarouselApi(this.cacheManagerProvider.get(), this.daoSessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Delegates to provideCarouselApi; the raw Factory interface makes the return type Object.
     */
    @Override
    public Object get() {
        return this.provideCarouselApi();
    }

    /**
     * Returns the factory typed as Factory<CarouselApi>.
     */
    public static dagger.internal.Factory<CarouselApi> create(CacheModule module, Provider<CacheManager> cacheManagerProvider, Provider<DaoSession> daoSessionProvider) {
        return new ReceiptFactory(module, cacheManagerProvider, daoSessionProvider);
    }
}
