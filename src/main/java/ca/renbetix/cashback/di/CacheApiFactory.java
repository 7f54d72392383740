/*
 * Creates the CacheManager by taking a CacheDao from its provider and passing it to
 * CacheModule.provideCacheManager, which wraps that DAO in a new CacheManager.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.base.CacheManager;
import ca.renbetix.cashback.model.data.CacheDao;

import javax.inject.Provider;

/**
 * Factory for the CacheManager, built by CacheModule.provideCacheManager from a CacheDao.
 */
public final class CacheApiFactory implements dagger.internal.Factory {
    private final CacheModule module;
    private final Provider<CacheDao> cacheDaoProvider;

    public CacheApiFactory(CacheModule module, Provider<CacheDao> cacheDaoProvider) {
        assert module != null;

        this.module = module;
        assert cacheDaoProvider != null;

        this.cacheDaoProvider = cacheDaoProvider;
    }

    public CacheManager provideCacheManager() {
        // Calls the module anew on every invocation, so a shared CacheManager relies on scoping
        // applied outside this class. A null result raises a NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideCacheManager(this.cacheDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideCacheManager();
    }

    public static dagger.internal.Factory<CacheManager> create(CacheModule module, Provider<CacheDao> cacheDaoProvider) {
        return new CacheApiFactory(module, cacheDaoProvider);
    }
}
