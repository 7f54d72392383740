/*
 * Produces ConfigApi instances by getting the CacheManager from its provider and passing it to
 * CacheModule.provideConfigApi. No DAO is involved.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.service.ConfigApi;
import ca.renbetix.cashback.model.api.base.CacheManager;

import javax.inject.Provider;

/**
 * Factory for ConfigApi through CacheModule.provideConfigApi.
 */
public final class CacheStoreFactory implements dagger.internal.Factory {
    private final CacheModule module;
    private final Provider<CacheManager> cacheManagerProvider;

    public CacheStoreFactory(CacheModule module, Provider<CacheManager> cacheManagerProvider) {
        // This check is an assertion only. With assertions disabled, a null module gets through
        // until provideConfigApi runs.
        assert module != null;

        this.module = module;
        assert cacheManagerProvider != null;

        this.cacheManagerProvider = cacheManagerProvider;
    }

    public ConfigApi provideConfigApi() {
        // The CacheManager provider is queried on every call, and the module builds a new
        // ConfigApi each time. A null result throws a NullPointerException with the message shown.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideConfigApi(this.cacheManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideConfigApi();
    }

    public static dagger.internal.Factory<ConfigApi> create(CacheModule module, Provider<CacheManager> cacheManagerProvider) {
        return new CacheStoreFactory(module, cacheManagerProvider);
    }
}
