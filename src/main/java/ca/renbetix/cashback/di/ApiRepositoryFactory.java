/*
 * Supplies StoreDetailApi objects. get() takes a CacheManager and then a DaoSession from their
 * providers and passes them to CacheModule.provideStoreDetailApi.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.base.CacheManager;
import ca.renbetix.cashback.model.api.service.StoreDetailApi;
import ca.renbetix.cashback.model.data.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for StoreDetailApi through CacheModule.provideStoreDetailApi.
 */
public final class ApiRepositoryFactory implements Factory<StoreDetailApi> {
  private final CacheModule module;
  private final Provider<CacheManager> cacheManagerProvider;
  /**
   * The providers are kept rather than their values, so each get() receives whatever the graph
   * currently hands out for these types.
   */
  private final Provider<DaoSession> daoSessionProvider;

  public ApiRepositoryFactory(CacheModule module, Provider<CacheManager> cacheManagerProvider, Provider<DaoSession> daoSessionProvider) {
    assert module != null;
    this.module = module;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public StoreDetailApi get() {
    // A null from the module is refused with NullPointerException, so injected fields never
    // receive null.
    return Preconditions.checkNotNull(module.provideStoreDetailApi(cacheManagerProvider.get(), daoSessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the same object as the constructor, but typed as Factory so callers depend only on the
   * interface.
   */
  public static Factory<StoreDetailApi> create(CacheModule module, Provider<CacheManager> cacheManagerProvider, Provider<DaoSession> daoSessionProvider) {
    return new ApiRepositoryFactory(module, cacheManagerProvider, daoSessionProvider);
  }
}
