package ca.renbetix.cashback.di;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.data.offers.OfferListUseCase;
import ca.renbetix.cashback.model.api.request.DealsRequest;
import ca.renbetix.cashback.model.api.service.DealApi;

import javax.inject.Provider;

/**
 * Dagger-style factory for OfferListUseCase. serviceProvider supplies DealsRequest and
 * storeProvider supplies DealApi, whatever the names suggest.
 */
public final class InteractorFactory implements dagger.internal.Factory {
    private final ApplicationModule module;
    private final Provider<EventBus> configProvider;
    private final Provider<SchedulerProvider> sessionProvider;
    private final Provider<DealsRequest> serviceProvider;
    private final Provider<DealApi> storeProvider;

    /**
     * The asserts are skipped unless assertions are enabled, so a null can slip through until
     * get().
     */
    public InteractorFactory(ApplicationModule module, Provider<EventBus> configProvider, Provider<SchedulerProvider> sessionProvider, Provider<DealsRequest> serviceProvider, Provider<DealApi> storeProvider) {
        assert module != null;

        this.module = module;
        assert configProvider != null;

        this.configProvider = configProvider;
        assert sessionProvider != null;

        this.sessionProvider = sessionProvider;
        assert serviceProvider != null;

        this.serviceProvider = serviceProvider;
        assert storeProvider != null;

        this.storeProvider = storeProvider;
    }

    /**
     * Each call builds through provideOfferListUseCase with freshly fetched dependencies and
     * throws a NullPointerException if the module returns null.
     */
    public OfferListUseCase provideInteractor() {
        return dagger.internal.Preconditions.checkNotNull(this.module.provideOfferListUseCase(this.configProvider.get(), this.sessionProvider.get(), this.serviceProvider.get(), this.storeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideInteractor();
    }

    public static dagger.internal.Factory<OfferListUseCase> create(ApplicationModule module, Provider<EventBus> configProvider, Provider<SchedulerProvider> sessionProvider, Provider<DealsRequest> serviceProvider, Provider<DealApi> storeProvider) {
        return new InteractorFactory(module, configProvider, sessionProvider, serviceProvider, storeProvider);
    }
}
