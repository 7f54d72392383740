package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.service.CarouselApi;
import ca.renbetix.cashback.model.api.base.CacheManager;
import ca.renbetix.cashback.model.data.DaoSession;

import javax.inject.Provider;

/**
 * Factory for CarouselApi through CacheModule.provideCarouselApi. configProvider actually supplies
 * the DaoSession.
 */
public final class ReceiptFactory implements dagger.internal.Factory {
    private final CacheModule module;
    private final Provider<CacheManager> cacheProvider;
    private final Provider<DaoSession> configProvider;

    /**
     * Both assert checks are skipped unless assertions are enabled.
     */
    public ReceiptFactory(CacheModule module, Provider<CacheManager> cacheProvider, Provider<DaoSession> configProvider) {
        assert module != null;

        this.module = module;
        assert cacheProvider != null;

        this.cacheProvider = cacheProvider;
        assert configProvider != null;

        this.configProvider = configProvider;
    }

    /**
     * The argument order of cache manager, then DAO session matches provideCarouselApi. A null
     * module result throws a NullPointerException.
     */
    public CarouselApi provideReceipt() {
        return dagger.internal.Preconditions.checkNotNull(this.module.provideCarouselApi(this.cacheProvider.get(), this.configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideReceipt();
    }

    public static dagger.internal.Factory<CarouselApi> create(CacheModule module, Provider<CacheManager> cacheProvider, Provider<DaoSession> configProvider) {
        return new ReceiptFactory(module, cacheProvider, configProvider);
    }
}
