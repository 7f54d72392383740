/*
 * Dagger Factory that supplies SocialRegistrationRequest objects by delegating each get() to the
 * ApiModule passed in at construction. The factory holds no other state.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.request.auth.registration.SocialRegistrationRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for SocialRegistrationRequest through ApiModule.provideSocialRegistrationRequest.
 */
public final class SocialRegistrationRequestFactory implements Factory<SocialRegistrationRequest> {
  private final ApiModule module;

  public SocialRegistrationRequestFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SocialRegistrationRequest get() {
    // checkNotNull rejects a null provider result with a NullPointerException, so the injected
    // class never receives null.
    return Preconditions.checkNotNull(module.provideSocialRegistrationRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that can be used instead of the constructor; it exposes only the Factory
   * interface type.
   */
  public static Factory<SocialRegistrationRequest> create(ApiModule module) {
    return new SocialRegistrationRequestFactory(module);
  }
}
