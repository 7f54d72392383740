/*
 * Supplies SearchLoader objects. The event bus, scheduler provider and VisitedStoreCache are read
 * from providers and passed, in that order, to ApplicationModule.provideSearchLoader. It takes
 * exactly the dependencies ControllerFactory takes and differs only in the module method it calls
 * and the type it returns.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.mapper.search.SearchLoader;
import ca.renbetix.cashback.model.api.request.VisitedStoreCache;

import javax.inject.Provider;

/**
 * Raw Factory implementation, so get() returns Object, while create supplies the typed
 * Factory<SearchLoader>.
 */
public final class PresenterFactory implements dagger.internal.Factory {
    private final ApplicationModule module;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    /**
     * This is the same VisitedStoreCache type that CacheModule.provideVisitedStoreCache builds
     * from the cache manager and the visited-store DAO.
     */
    private final Provider<VisitedStoreCache> visitedStoreCacheProvider;

    public PresenterFactory(ApplicationModule module, Provider<EventBus> eventBusProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<VisitedStoreCache> visitedStoreCacheProvider) {
        // The asserts run only when assertions are enabled.
        assert module != null;

        this.module = module;
        assert eventBusProvider != null;

        this.eventBusProvider = eventBusProvider;
        assert schedulerProviderProvider != null;

        this.schedulerProviderProvider = schedulerProviderProvider;
        assert visitedStoreCacheProvider != null;

        this.visitedStoreCacheProvider = visitedStoreCacheProvider;
    }

    public SearchLoader provideSearchLoader() {
        // All three providers are read on each call, and the module builds again. A null result
        // throws a NullPointerException.
        return
                dagger.internal.Preconditions.checkNotNull(this.module.provideSearchLoader(this.eventBusProvider.get(), this.schedulerProviderProvider.get(), this.visitedStoreCacheProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideSearchLoader();
    }

    public static dagger.internal.Factory<SearchLoader> create(ApplicationModule module, Provider<EventBus> eventBusProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<VisitedStoreCache> visitedStoreCacheProvider) {
        return new PresenterFactory(module, eventBusProvider, schedulerProviderProvider, visitedStoreCacheProvider);
    }
}
