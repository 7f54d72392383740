package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.request.DealsRequest2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for DealsRequest2 through ApiModule.provideDealsRequest.
 */
public final class DealsRequestFactory implements Factory<DealsRequest2> {
  private final ApiModule module;

  public DealsRequestFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DealsRequest2 get() {
    return Preconditions.checkNotNull(module.provideDealsRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DealsRequest2> create(ApiModule module) {
    return new DealsRequestFactory(module);
  }
}
