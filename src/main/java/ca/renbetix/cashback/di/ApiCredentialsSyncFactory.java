/*
 * Supplies ApiCredentialsSync from ApiModule.provideApiCredentialsSync, with no inputs besides the
 * module.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.request.auth.registration.ApiCredentialsSync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for ApiCredentialsSync through ApiModule.provideApiCredentialsSync.
 */
public final class ApiCredentialsSyncFactory implements Factory<ApiCredentialsSync> {
  private final ApiModule module;

  /**
   * The assert guards the module only when assertions are on; otherwise a null module shows up as
   * a NullPointerException on the first get().
   */
  public ApiCredentialsSyncFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ApiCredentialsSync get() {
    return Preconditions.checkNotNull(module.provideApiCredentialsSync(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiCredentialsSync> create(ApiModule module) {
    return new ApiCredentialsSyncFactory(module);
  }
}
