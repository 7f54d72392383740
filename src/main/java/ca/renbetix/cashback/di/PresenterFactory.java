package ca.renbetix.cashback.di;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.mapper.search.SearchLoader;
import ca.renbetix.cashback.model.api.request.VisitedStoreCache;

import javax.inject.Provider;

/**
 * Dagger-style factory for SearchLoader, fed by an event bus, schedulers and VisitedStoreCache.
 * ControllerFactory takes the same three inputs to build a SearchStoreListLoader.
 */
public final class PresenterFactory implements dagger.internal.Factory {
    private final ApplicationModule module;
    private final Provider<EventBus> configProvider;
    private final Provider<SchedulerProvider> sessionProvider;
    private final Provider<VisitedStoreCache> serviceProvider;

    /**
     * The asserts only check for null when assertions are enabled.
     */
    public PresenterFactory(ApplicationModule module, Provider<EventBus> configProvider, Provider<SchedulerProvider> sessionProvider, Provider<VisitedStoreCache> serviceProvider) {
        assert module != null;

        this.module = module;
        assert configProvider != null;

        this.configProvider = configProvider;
        assert sessionProvider != null;

        this.sessionProvider = sessionProvider;
        assert serviceProvider != null;

        this.serviceProvider = serviceProvider;
    }

    /**
     * Calls provideSearchLoader on every invocation; a null result throws a NullPointerException.
     */
    public SearchLoader providePresenter() {
        return
                dagger.internal.Preconditions.checkNotNull(this.module.provideSearchLoader(this.configProvider.get(), this.sessionProvider.get(), this.serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.providePresenter();
    }

    public static dagger.internal.Factory<SearchLoader> create(ApplicationModule module, Provider<EventBus> configProvider, Provider<SchedulerProvider> sessionProvider, Provider<VisitedStoreCache> serviceProvider) {
        return new PresenterFactory(module, configProvider, sessionProvider, serviceProvider);
    }
}
