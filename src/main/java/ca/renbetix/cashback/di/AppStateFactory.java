/*
 * Supplies EventBus from AppModule.provideEventBus.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.common.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for EventBus through AppModule.provideEventBus.
 */
public final class AppStateFactory implements Factory<EventBus> {
  private final AppModule module;

  public AppStateFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EventBus get() {
    // provideEventBus builds a new EventBus on each call, so this factory on its own yields a
    // fresh bus every time. The @Singleton scope holds only where the component caches the result.
    return Preconditions.checkNotNull(module.provideEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBus> create(AppModule module) {
    return new AppStateFactory(module);
  }
}
