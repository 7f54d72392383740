/*
 * Dagger Factory that supplies LoginWithPasswordRequest objects by delegating to the ApiModule
 * held since construction. It calls the provider afresh on each get() and keeps no instance of its
 * own.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.request.auth.login.LoginWithPasswordRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for LoginWithPasswordRequest through ApiModule.provideLoginWithPasswordRequest.
 */
public final class LoginWithPasswordRequestFactory implements Factory<LoginWithPasswordRequest> {
  private final ApiModule module;

  public LoginWithPasswordRequestFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginWithPasswordRequest get() {
    // checkNotNull turns a null result from the module into a NullPointerException, so nothing
    // injected is ever null.
    return Preconditions.checkNotNull(module.provideLoginWithPasswordRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor that returns the Factory interface type.
   */
  public static Factory<LoginWithPasswordRequest> create(ApiModule module) {
    return new LoginWithPasswordRequestFactory(module);
  }
}
