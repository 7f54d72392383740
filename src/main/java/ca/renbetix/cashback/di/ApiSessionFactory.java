/*
 * Supplies VisitedStoreCache from CacheModule.provideVisitedStoreCache, fed with a CacheManager
 * and a DaoSession taken from their providers on each get().
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.base.CacheManager;
import ca.renbetix.cashback.model.api.request.VisitedStoreCache;
import ca.renbetix.cashback.model.data.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for VisitedStoreCache through CacheModule.provideVisitedStoreCache.
 */
public final class ApiSessionFactory implements Factory<VisitedStoreCache> {
  private final CacheModule module;
  private final Provider<CacheManager> cacheManagerProvider;
  private final Provider<DaoSession> daoSessionProvider;

  /**
   * The argument checks are asserts, active only with assertions enabled; nothing else checks for
   * null before get().
   */
  public ApiSessionFactory(CacheModule module, Provider<CacheManager> cacheManagerProvider, Provider<DaoSession> daoSessionProvider) {
    assert module != null;
    this.module = module;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public VisitedStoreCache get() {
    // The providers are queried left to right, CacheManager first. The module's result must be
    // non-null, or NullPointerException is thrown.
    return Preconditions.checkNotNull(module.provideVisitedStoreCache(cacheManagerProvider.get(), daoSessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create and the constructor build the same object; create just returns it as a
   * Factory<VisitedStoreCache>.
   */
  public static Factory<VisitedStoreCache> create(CacheModule module, Provider<CacheManager> cacheManagerProvider, Provider<DaoSession> daoSessionProvider) {
    return new ApiSessionFactory(module, cacheManagerProvider, daoSessionProvider);
  }
}
