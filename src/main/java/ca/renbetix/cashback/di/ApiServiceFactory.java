/*
 * Supplies UserApi from CacheModule.provideUserApi, which needs only a CacheManager, unlike the
 * store APIs that also take a DaoSession.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.base.CacheManager;
import ca.renbetix.cashback.model.api.service.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for UserApi through CacheModule.provideUserApi.
 */
public final class ApiServiceFactory implements Factory<UserApi> {
  private final CacheModule module;
  private final Provider<CacheManager> cacheManagerProvider;

  public ApiServiceFactory(CacheModule module, Provider<CacheManager> cacheManagerProvider) {
    assert module != null;
    this.module = module;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public UserApi get() {
    // The CacheManager is fetched on each call and passed straight in; a null UserApi ends in
    // NullPointerException with the message given.
    return Preconditions.checkNotNull(module.provideUserApi(cacheManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserApi> create(CacheModule module, Provider<CacheManager> cacheManagerProvider) {
    return new ApiServiceFactory(module, cacheManagerProvider);
  }
}
