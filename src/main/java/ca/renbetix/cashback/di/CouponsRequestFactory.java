/*
 * Dagger Factory that passes every get() on to the ApiModule's coupons provider and holds no
 * CouponsRequest of its own between calls.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.request.CouponsRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for CouponsRequest through ApiModule.provideCouponsRequest.
 */
public final class CouponsRequestFactory implements Factory<CouponsRequest> {
  private final ApiModule module;

  public CouponsRequestFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CouponsRequest get() {
    // checkNotNull turns a null from the module into a NullPointerException here, so the injected
    // class never receives null.
    return Preconditions.checkNotNull(module.provideCouponsRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CouponsRequest> create(ApiModule module) {
    return new CouponsRequestFactory(module);
  }
}
