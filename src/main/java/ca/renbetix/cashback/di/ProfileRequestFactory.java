/*
 * Dagger Factory that produces ProfileRequest objects by calling the ApiModule's provider on each
 * get(). It caches nothing between calls.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.request.ProfileRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for ProfileRequest through ApiModule.provideProfileRequest.
 */
public final class ProfileRequestFactory implements Factory<ProfileRequest> {
  private final ApiModule module;

  public ProfileRequestFactory(ApiModule module) {
    // This check is enforced only when JVM assertions are on; without them, a null module fails at
    // the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ProfileRequest get() {
    // A null ProfileRequest from the module throws a NullPointerException here.
    return Preconditions.checkNotNull(module.provideProfileRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileRequest> create(ApiModule module) {
    return new ProfileRequestFactory(module);
  }
}
