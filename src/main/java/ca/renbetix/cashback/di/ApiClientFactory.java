/*
 * Supplies StoreListApi objects to the dependency graph. get() takes a CacheManager and a
 * DaoSession from their providers, hands both to CacheModule.provideStoreListApi and rejects a
 * null result.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.base.CacheManager;
import ca.renbetix.cashback.model.api.service.StoreListApi;
import ca.renbetix.cashback.model.data.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for StoreListApi through CacheModule.provideStoreListApi.
 */
public final class ApiClientFactory implements Factory<StoreListApi> {
  private final CacheModule module;
  private final Provider<CacheManager> cacheManagerProvider;
  private final Provider<DaoSession> daoSessionProvider;

  /**
   * The asserts run only when Java assertions are enabled; otherwise a null argument is stored and
   * fails later, inside get().
   */
  public ApiClientFactory(CacheModule module, Provider<CacheManager> cacheManagerProvider, Provider<DaoSession> daoSessionProvider) {
    assert module != null;
    this.module = module;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public StoreListApi get() {
    // Each call asks both providers and the module again, so any caching lives in the providers or
    // the module. A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideStoreListApi(cacheManagerProvider.get(), daoSessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoreListApi> create(CacheModule module, Provider<CacheManager> cacheManagerProvider, Provider<DaoSession> daoSessionProvider) {
    return new ApiClientFactory(module, cacheManagerProvider, daoSessionProvider);
  }
}
