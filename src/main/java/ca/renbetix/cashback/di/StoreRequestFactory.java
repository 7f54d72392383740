/*
 * Dagger Factory that calls the ApiModule's StoreRequest provider again on every get(). The module
 * reference is the only thing the factory stores.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.request.StoreRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for StoreRequest through ApiModule.provideStoreRequest.
 */
public final class StoreRequestFactory implements Factory<StoreRequest> {
  private final ApiModule module;

  public StoreRequestFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public StoreRequest get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideStoreRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module in a new factory, typed as the Factory interface.
   */
  public static Factory<StoreRequest> create(ApiModule module) {
    return new StoreRequestFactory(module);
  }
}
