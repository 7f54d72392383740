/*
 * Dagger Factory for the UserSession. It is backed by AppModule, as DataStoreFactory is, and calls
 * provideUserSession on every get().
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.session.UserSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for UserSession through AppModule.provideUserSession.
 */
public final class UserSessionFactory implements Factory<UserSession> {
  private final AppModule module;

  public UserSessionFactory(AppModule module) {
    // This check is enforced only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public UserSession get() {
    // A null UserSession from the module throws a NullPointerException here.
    return Preconditions.checkNotNull(module.provideUserSession(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserSession> create(AppModule module) {
    return new UserSessionFactory(module);
  }
}
