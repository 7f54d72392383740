/*
 * Supplies CacheDao by taking a DaoSession from its provider and asking AppModule.provideCacheDao
 * for that session's DAO.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.data.CacheDao;
import ca.renbetix.cashback.model.data.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for CacheDao through AppModule.provideCacheDao.
 */
public final class CacheDaoFactory implements Factory<CacheDao> {
  private final AppModule module;
  private final Provider<DaoSession> daoSessionProvider;

  public CacheDaoFactory(AppModule module, Provider<DaoSession> daoSessionProvider) {
    assert module != null;
    this.module = module;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public CacheDao get() {
    // The DaoSession is pulled on every get(), so with a singleton session each call reaches that
    // same session's DAO. A null DAO is refused with NullPointerException.
    return Preconditions.checkNotNull(module.provideCacheDao(daoSessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CacheDao> create(AppModule module, Provider<DaoSession> daoSessionProvider) {
    return new CacheDaoFactory(module, daoSessionProvider);
  }
}
