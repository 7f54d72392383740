/*
 * Dagger Factory for the DaoSession. Unlike the request factories, it is backed by AppModule
 * rather than ApiModule, and it calls provideDaoSession on each get().
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.data.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for DaoSession through AppModule.provideDaoSession.
 */
public final class DataStoreFactory implements Factory<DaoSession> {
  private final AppModule module;

  public DataStoreFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DaoSession get() {
    // A null DaoSession from the module throws a NullPointerException here.
    return Preconditions.checkNotNull(module.provideDaoSession(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DaoSession> create(AppModule module) {
    return new DataStoreFactory(module);
  }
}
