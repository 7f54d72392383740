/*
 * Dagger Factory that supplies FavoriteStoreActions from the ApiModule, calling the module's
 * provider again on each get() and caching nothing itself.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.request.favorite.FavoriteStoreActions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for FavoriteStoreActions through ApiModule.provideFavoriteStoreActions.
 */
public final class FavoriteStoreActionsFactory implements Factory<FavoriteStoreActions> {
  private final ApiModule module;

  public FavoriteStoreActionsFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FavoriteStoreActions get() {
    // A null from provideFavoriteStoreActions ends here as a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNull(module.provideFavoriteStoreActions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory around the given module; this is equivalent to calling the constructor, but
   * it is typed as the Factory interface.
   */
  public static Factory<FavoriteStoreActions> create(ApiModule module) {
    return new FavoriteStoreActionsFactory(module);
  }
}
