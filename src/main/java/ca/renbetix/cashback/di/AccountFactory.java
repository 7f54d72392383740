package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.service.CategoryApi;
import ca.renbetix.cashback.model.api.base.CacheManager;
import ca.renbetix.cashback.model.data.DaoSession;

import javax.inject.Provider;

/**
 * Factory for CategoryApi through CacheModule.provideCategoryApi. configProvider supplies the
 * DaoSession.
 */
public final class AccountFactory implements dagger.internal.Factory {
    private final CacheModule module;
    private final Provider<CacheManager> cacheProvider;
    private final Provider<DaoSession> configProvider;

    /**
     * The null checks are asserts, active only with assertions enabled.
     */
    public AccountFactory(CacheModule module, Provider<CacheManager> cacheProvider, Provider<DaoSession> configProvider) {
        assert module != null;

        this.module = module;
        assert cacheProvider != null;

        this.cacheProvider = cacheProvider;
        assert configProvider != null;

        this.configProvider = configProvider;
    }

    /**
     * Passes the cache manager, then the DAO session, as provideCategoryApi expects. A null
     * return throws a NullPointerException.
     */
    public CategoryApi provideAccount() {
        return dagger.internal.Preconditions.checkNotNull(this.module.provideCategoryApi(this.cacheProvider.get(), this.configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideAccount();
    }

    public static dagger.internal.Factory<CategoryApi> create(CacheModule module, Provider<CacheManager> cacheProvider, Provider<DaoSession> configProvider) {
        return new AccountFactory(module, cacheProvider, configProvider);
    }
}
