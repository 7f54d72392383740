/*
 * Dagger Factory that obtains a StoresByCategoryRequest from the ApiModule on each get(). It keeps
 * no instance of its own, so whether callers share one depends on what the module returns.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.request.StoresByCategoryRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for StoresByCategoryRequest through ApiModule.provideStoresByCategoryRequest.
 */
public final class StoresByCategoryRequestFactory implements Factory<StoresByCategoryRequest> {
  private final ApiModule module;

  public StoresByCategoryRequestFactory(ApiModule module) {
    // This check is active only with JVM assertions enabled; otherwise a null module passes here
    // and fails at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public StoresByCategoryRequest get() {
    // A null from the provider becomes a NullPointerException here.
    return Preconditions.checkNotNull(module.provideStoresByCategoryRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoresByCategoryRequest> create(ApiModule module) {
    return new StoresByCategoryRequestFactory(module);
  }
}
