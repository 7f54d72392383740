package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.request.ProfileRequest2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for ProfileRequest2 through ApiModule.provideProfileRequest.
 */
public final class ProfileRequestFactory implements Factory<ProfileRequest2> {
  private final ApiModule module;

  public ProfileRequestFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ProfileRequest2 get() {
    return Preconditions.checkNotNull(module.provideProfileRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileRequest2> create(ApiModule module) {
    return new ProfileRequestFactory(module);
  }
}
