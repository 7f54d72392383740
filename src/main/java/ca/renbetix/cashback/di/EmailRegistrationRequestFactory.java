/*
 * Dagger Factory that supplies EmailRegistrationRequest objects by delegating each get() to the
 * ApiModule it was built with. The factory holds only that module reference.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.request.auth.registration.EmailRegistrationRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for EmailRegistrationRequest through ApiModule.provideEmailRegistrationRequest.
 */
public final class EmailRegistrationRequestFactory implements Factory<EmailRegistrationRequest> {
  private final ApiModule module;

  public EmailRegistrationRequestFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EmailRegistrationRequest get() {
    // checkNotNull rejects a null provider result with a NullPointerException, so the injected
    // class never receives null.
    return Preconditions.checkNotNull(module.provideEmailRegistrationRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that can be used instead of the constructor; it returns the Factory
   * interface type, so callers never see the concrete class.
   */
  public static Factory<EmailRegistrationRequest> create(ApiModule module) {
    return new EmailRegistrationRequestFactory(module);
  }
}
