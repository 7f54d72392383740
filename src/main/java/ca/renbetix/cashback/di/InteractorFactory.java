/*
 * Supplies OfferListUseCase objects for injection. An event bus, a scheduler provider, a
 * DealsRequest and a DealApi are each read from providers and handed to
 * ApplicationModule.provideOfferListUseCase. Like the other ApplicationModule factories here, it
 * keeps no instance, so each get() builds through the module again.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.data.offers.OfferListUseCase;
import ca.renbetix.cashback.model.api.request.DealsRequest;
import ca.renbetix.cashback.model.api.service.DealApi;

import javax.inject.Provider;

/**
 * Dagger-style factory for OfferListUseCase.
 */
public final class InteractorFactory implements dagger.internal.Factory {
    private final ApplicationModule module;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    /**
     * The request and the DealApi arrive through separate providers. DealApi is the type that
     * CacheModule.provideDealApi builds.
     */
    private final Provider<DealsRequest> dealsRequestProvider;
    private final Provider<DealApi> dealApiProvider;

    public InteractorFactory(ApplicationModule module, Provider<EventBus> eventBusProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<DealsRequest> dealsRequestProvider, Provider<DealApi> dealApiProvider) {
        // These are assertions only, so nulls pass when assertions are disabled.
        assert module != null;

        this.module = module;
        assert eventBusProvider != null;

        this.eventBusProvider = eventBusProvider;
        assert schedulerProviderProvider != null;

        this.schedulerProviderProvider = schedulerProviderProvider;
        assert dealsRequestProvider != null;

        this.dealsRequestProvider = dealsRequestProvider;
        assert dealApiProvider != null;

        this.dealApiProvider = dealApiProvider;
    }

    public OfferListUseCase provideOfferListUseCase() {
        // Providers are read left to right, event bus first and DealApi last, and if one throws,
        // later ones are not called. A null module result throws a NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideOfferListUseCase(this.eventBusProvider.get(), this.schedulerProviderProvider.get(), this.dealsRequestProvider.get(), this.dealApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideOfferListUseCase();
    }

    /**
     * Static creator typed as Factory<OfferListUseCase>.
     */
    public static dagger.internal.Factory<OfferListUseCase> create(ApplicationModule module, Provider<EventBus> eventBusProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<DealsRequest> dealsRequestProvider, Provider<DealApi> dealApiProvider) {
        return new InteractorFactory(module, eventBusProvider, schedulerProviderProvider, dealsRequestProvider, dealApiProvider);
    }
}
