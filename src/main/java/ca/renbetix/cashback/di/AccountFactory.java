/*
 * Supplies CategoryApi instances for injection by pulling a CacheManager and a DaoSession from
 * their providers and handing both to CacheModule.provideCategoryApi. Nothing is kept here, so
 * each get() call builds through the module again.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.service.CategoryApi;
import ca.renbetix.cashback.model.api.base.CacheManager;
import ca.renbetix.cashback.model.data.DaoSession;

import javax.inject.Provider;

/**
 * Factory for CategoryApi through CacheModule.provideCategoryApi.
 */
public final class AccountFactory implements dagger.internal.Factory {
    private final CacheModule module;
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<DaoSession> daoSessionProvider;

    public AccountFactory(CacheModule module, Provider<CacheManager> cacheManagerProvider, Provider<DaoSession> daoSessionProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null argument is stored
        // and fails as a NullPointerException at the first get().
        assert module != null;

        this.module = module;
        assert cacheManagerProvider != null;

        this.cacheManagerProvider = cacheManagerProvider;
        assert daoSessionProvider != null;

        this.daoSessionProvider = daoSessionProvider;
    }

    /**
     * Passes the cache manager, then the DAO session, as provideCategoryApi expects. A null
     * return throws a NullPointerException.
     */
    public CategoryApi provideCategoryApi() {
        return dagger.internal.Preconditions.checkNotNull(this.module.provideCategoryApi(this.cacheManagerProvider.get(), this.daoSessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideCategoryApi();
    }

    /**
     * Static entry point that returns the factory typed as Factory<CategoryApi>, although the
     * class itself implements the raw Factory.
     */
    public static dagger.internal.Factory<CategoryApi> create(CacheModule module, Provider<CacheManager> cacheManagerProvider, Provider<DaoSession> daoSessionProvider) {
        return new AccountFactory(module, cacheManagerProvider, daoSessionProvider);
    }
}
