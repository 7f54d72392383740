/*
 * Supplies ApiCredentialsLookup by calling ApiModule.provideApiCredentialsLookup, which takes no
 * dependencies.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.request.auth.login.ApiCredentialsLookup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for ApiCredentialsLookup through ApiModule.provideApiCredentialsLookup.
 */
public final class ApiCredentialsLookupFactory implements Factory<ApiCredentialsLookup> {
  private final ApiModule module;

  public ApiCredentialsLookupFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ApiCredentialsLookup get() {
    // The module is called afresh on every get(), and a null result becomes a NullPointerException
    // instead of being injected.
    return Preconditions.checkNotNull(module.provideApiCredentialsLookup(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiCredentialsLookup> create(ApiModule module) {
    return new ApiCredentialsLookupFactory(module);
  }
}
