/*
 * Dagger Factory that produces DealsRequest values on demand by calling the ApiModule's provider
 * on every get(). Whether callers share one instance depends on what the module returns.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.request.DealsRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for DealsRequest through ApiModule.provideDealsRequest.
 */
public final class DealsRequestFactory implements Factory<DealsRequest> {
  private final ApiModule module;

  public DealsRequestFactory(ApiModule module) {
    // This check is active only when JVM assertions are on; without them, a null module fails at
    // get() instead.
    assert module != null;
    this.module = module;
  }

  @Override
  public DealsRequest get() {
    return Preconditions.checkNotNull(module.provideDealsRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DealsRequest> create(ApiModule module) {
    return new DealsRequestFactory(module);
  }
}
