/*
 * Dagger Factory that answers each get() by calling the ApiModule's categories provider again. Its
 * only state is the module passed in through create() or the constructor.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.request.CategoriesRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for CategoriesRequest through ApiModule.provideCategoriesRequest.
 */
public final class CategoriesRequestFactory implements Factory<CategoriesRequest> {
  private final ApiModule module;

  public CategoriesRequestFactory(ApiModule module) {
    // This check runs only when JVM assertions are enabled; otherwise a null module gets through
    // and fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public CategoriesRequest get() {
    return Preconditions.checkNotNull(module.provideCategoriesRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoriesRequest> create(ApiModule module) {
    return new CategoriesRequestFactory(module);
  }
}
