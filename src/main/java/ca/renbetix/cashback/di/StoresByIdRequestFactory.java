/*
 * Dagger Factory that delegates every get() to the ApiModule's StoresByIdRequest provider, holding
 * only the module as state.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.request.StoresByIdRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for StoresByIdRequest through ApiModule.provideStoresByIdRequest.
 */
public final class StoresByIdRequestFactory implements Factory<StoresByIdRequest> {
  private final ApiModule module;

  public StoresByIdRequestFactory(ApiModule module) {
    // This check runs only when JVM assertions are on; a null module otherwise fails at the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public StoresByIdRequest get() {
    // checkNotNull turns a null module result into a NullPointerException instead of injecting
    // null.
    return Preconditions.checkNotNull(module.provideStoresByIdRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StoresByIdRequest> create(ApiModule module) {
    return new StoresByIdRequestFactory(module);
  }
}
