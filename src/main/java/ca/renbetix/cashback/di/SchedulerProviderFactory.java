/*
 * Adapts AppModule.provideSchedulerProvider to Dagger's Factory interface. get() calls the module
 * method afresh every time with no caching, and checkNotNull turns a null result into a
 * NullPointerException carrying the message below.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.common.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final AppModule module;

  public SchedulerProviderFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return provide();
  }

  /**
   * This is how AppComponent obtains the factory, passing its builder's appModule.
   */
  public static Factory<SchedulerProvider> create(AppModule module) {
    return new SchedulerProviderFactory(module);
  }

  public SchedulerProvider provide() {
    return Preconditions.checkNotNull(module.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
