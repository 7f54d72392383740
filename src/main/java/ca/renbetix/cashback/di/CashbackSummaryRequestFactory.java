/*
 * Dagger Factory that hands out CashbackSummaryRequest objects by asking the ApiModule it was
 * built with on every get(). The factory keeps only the module reference and never stores a
 * request itself, so any sharing of one instance is up to the module.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.request.CashbackSummaryRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for CashbackSummaryRequest through ApiModule.provideCashbackSummaryRequest.
 */
public final class CashbackSummaryRequestFactory implements Factory<CashbackSummaryRequest> {
  private final ApiModule module;

  public CashbackSummaryRequestFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CashbackSummaryRequest get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideCashbackSummaryRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CashbackSummaryRequest> create(ApiModule module) {
    return new CashbackSummaryRequestFactory(module);
  }
}
