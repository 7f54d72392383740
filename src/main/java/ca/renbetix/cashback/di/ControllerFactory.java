/*
 * Supplies SearchStoreListLoader objects for injection. The event bus, scheduler provider and
 * VisitedStoreCache are pulled from providers and passed, in that order, to
 * ApplicationModule.provideSearchStoreListLoader. PresenterFactory takes the same three dependency
 * types, so both search objects can draw on one VisitedStoreCache when their providers share it.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.mapper.search.SearchStoreListLoader;
import ca.renbetix.cashback.model.api.request.VisitedStoreCache;

import javax.inject.Provider;

/**
 * Implements the raw Factory, so get() returns Object. The typed view comes from create.
 */
public final class ControllerFactory implements dagger.internal.Factory {
    private final ApplicationModule module;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<VisitedStoreCache> visitedStoreCacheProvider;

    public ControllerFactory(ApplicationModule module, Provider<EventBus> eventBusProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<VisitedStoreCache> visitedStoreCacheProvider) {
        // Assertions are active only when enabled. Otherwise nulls are accepted here.
        assert module != null;

        this.module = module;
        assert eventBusProvider != null;

        this.eventBusProvider = eventBusProvider;
        assert schedulerProviderProvider != null;

        this.schedulerProviderProvider = schedulerProviderProvider;
        assert visitedStoreCacheProvider != null;

        this.visitedStoreCacheProvider = visitedStoreCacheProvider;
    }

    public SearchStoreListLoader provideSearchStoreListLoader() {
        // Each call reads all three providers and invokes the module again. A null from the module
        // becomes a NullPointerException.
        return
                dagger.internal.Preconditions.checkNotNull(this.module.provideSearchStoreListLoader(this.eventBusProvider.get(), this.schedulerProviderProvider.get(), this.visitedStoreCacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideSearchStoreListLoader();
    }

    public static dagger.internal.Factory<SearchStoreListLoader> create(ApplicationModule module, Provider<EventBus> eventBusProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<VisitedStoreCache> visitedStoreCacheProvider) {
        return new ControllerFactory(module, eventBusProvider, schedulerProviderProvider, visitedStoreCacheProvider);
    }
}
