package ca.renbetix.cashback.di;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.mapper.search.SearchStoreListLoader;
import ca.renbetix.cashback.model.api.request.VisitedStoreCache;

import javax.inject.Provider;

/**
 * Dagger-style factory for SearchStoreListLoader with the same inputs as PresenterFactory. Only
 * the module method called differs.
 */
public final class ControllerFactory implements dagger.internal.Factory {
    private final ApplicationModule module;
    private final Provider<EventBus> configProvider;
    private final Provider<SchedulerProvider> sessionProvider;
    private final Provider<VisitedStoreCache> serviceProvider;

    /**
     * Null checks depend on assertions being enabled.
     */
    public ControllerFactory(ApplicationModule module, Provider<EventBus> configProvider, Provider<SchedulerProvider> sessionProvider, Provider<VisitedStoreCache> serviceProvider) {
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
     * Each call re-reads all three providers and rejects a null module result with a
     * NullPointerException.
     */
    public SearchStoreListLoader provideController() {
        return
                dagger.internal.Preconditions.checkNotNull(this.module.provideSearchStoreListLoader(this.configProvider.get(), this.sessionProvider.get(), this.serviceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideController();
    }

    public static dagger.internal.Factory<SearchStoreListLoader> create(ApplicationModule module, Provider<EventBus> configProvider, Provider<SchedulerProvider> sessionProvider, Provider<VisitedStoreCache> serviceProvider) {
        return new ControllerFactory(module, configProvider, sessionProvider, serviceProvider);
    }
}
