/*
 * Dagger Factory that obtains a FavoriteStoresRequest from the ApiModule on every get(). The
 * module reference set at construction is its only state.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.request.favorite.FavoriteStoresRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for FavoriteStoresRequest through ApiModule.provideFavoriteStoresRequest.
 */
public final class FavoriteStoresRequestFactory implements Factory<FavoriteStoresRequest> {
  private final ApiModule module;

  public FavoriteStoresRequestFactory(ApiModule module) {
    // This check is enforced only with JVM assertions enabled; otherwise a null module surfaces as
    // a NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public FavoriteStoresRequest get() {
    // If the provider returns null, checkNotNull throws with the message given here.
    return Preconditions.checkNotNull(module.provideFavoriteStoresRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavoriteStoresRequest> create(ApiModule module) {
    return new FavoriteStoresRequestFactory(module);
  }
}
