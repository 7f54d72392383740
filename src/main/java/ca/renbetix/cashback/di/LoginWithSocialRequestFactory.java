/*
 * Dagger Factory that asks the ApiModule for a LoginWithSocialRequest each time get() is called.
 * The factory stores nothing except the module.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.request.auth.login.LoginWithSocialRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for LoginWithSocialRequest through ApiModule.provideLoginWithSocialRequest.
 */
public final class LoginWithSocialRequestFactory implements Factory<LoginWithSocialRequest> {
  private final ApiModule module;

  public LoginWithSocialRequestFactory(ApiModule module) {
    // This check runs only when JVM assertions are enabled; otherwise a null module is accepted
    // and fails later at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginWithSocialRequest get() {
    // A null from provideLoginWithSocialRequest raises a NullPointerException here.
    return Preconditions.checkNotNull(module.provideLoginWithSocialRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginWithSocialRequest> create(ApiModule module) {
    return new LoginWithSocialRequestFactory(module);
  }
}
