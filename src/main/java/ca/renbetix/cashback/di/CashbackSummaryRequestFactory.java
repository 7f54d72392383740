package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.request.CashbackSummaryRequest2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for CashbackSummaryRequest2 through ApiModule.provideCashbackSummaryRequest.
 */
public final class CashbackSummaryRequestFactory implements Factory<CashbackSummaryRequest2> {
  private final ApiModule module;

  public CashbackSummaryRequestFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CashbackSummaryRequest2 get() {
    return Preconditions.checkNotNull(module.provideCashbackSummaryRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CashbackSummaryRequest2> create(ApiModule module) {
    return new CashbackSummaryRequestFactory(module);
  }
}
