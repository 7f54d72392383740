/*
 * Supplies CarouselRequest from ApiModule.provideCarouselRequest, a provision that takes no other
 * dependencies.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.request.CarouselRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for CarouselRequest through ApiModule.provideCarouselRequest.
 */
public final class CarouselRequestFactory implements Factory<CarouselRequest> {
  private final ApiModule module;

  public CarouselRequestFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CarouselRequest get() {
    // There is no caching here: every get() calls the module, and a null request fails with
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideCarouselRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarouselRequest> create(ApiModule module) {
    return new CarouselRequestFactory(module);
  }
}
