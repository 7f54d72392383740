/*
 * Dagger Factory that delegates every get() to the ApiModule's password recovery provider and
 * keeps only the module reference as state.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.request.auth.PasswordRecoveryRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for PasswordRecoveryRequest through ApiModule.providePasswordRecoveryRequest.
 */
public final class PasswordRecoveryRequestFactory implements Factory<PasswordRecoveryRequest> {
  private final ApiModule module;

  public PasswordRecoveryRequestFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PasswordRecoveryRequest get() {
    // checkNotNull turns a null from the module into a NullPointerException carrying this message,
    // instead of letting null reach the class being injected.
    return Preconditions.checkNotNull(module.providePasswordRecoveryRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor, but the result is typed as the Factory interface.
   */
  public static Factory<PasswordRecoveryRequest> create(ApiModule module) {
    return new PasswordRecoveryRequestFactory(module);
  }
}
