package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.request.CarouselRequest2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for CarouselRequest2 through ApiModule.provideCarouselRequest.
 */
public final class CarouselRequestFactory implements Factory<CarouselRequest2> {
  private final ApiModule module;

  public CarouselRequestFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CarouselRequest2 get() {
    return Preconditions.checkNotNull(module.provideCarouselRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarouselRequest2> create(ApiModule module) {
    return new CarouselRequestFactory(module);
  }
}
