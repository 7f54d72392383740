/*
 * Produces StoreCredentialsLookupUseCase instances by feeding an event bus, a scheduler provider,
 * a user session and an API credentials lookup to
 * ApplicationModule.provideStoreCredentialsLookupUseCase. The constructor keeps the module and the
 * providers. provide pulls one value from each provider per call and throws if the module returns
 * null, and get forwards to provide. Nothing is cached, so two gets mean two module calls.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.lookup.store.StoreCredentialsLookupUseCase;
import ca.renbetix.cashback.model.api.request.auth.login.ApiCredentialsLookup;
import ca.renbetix.cashback.model.session.UserSession;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The raw Factory makes get return Object. Callers that go through create see
 * Factory<StoreCredentialsLookupUseCase> and get the use case type directly.
 */
public final class ApplicationModule_ProvideStoreCredentialsLookupUseCaseFactory implements Factory {
    private final ApplicationModule module;

    private final Provider < EventBus > eventBusProvider;

    private final Provider < SchedulerProvider > schedulerProviderProvider;

    private final Provider < UserSession > userSessionProvider;

    private final Provider < ApiCredentialsLookup > apiCredentialsLookupProvider;

    public ApplicationModule_ProvideStoreCredentialsLookupUseCaseFactory (ApplicationModule module, Provider < EventBus > eventBusProvider, Provider < SchedulerProvider > schedulerProviderProvider, Provider < UserSession > userSessionProvider, Provider < ApiCredentialsLookup > apiCredentialsLookupProvider) {
        // These asserts check arguments only under enabled assertions. A null otherwise surfaces
        // as a NullPointerException inside provide.
        assert module!=null;
        this.module = module;
        assert eventBusProvider!=null;
        this.eventBusProvider = eventBusProvider;
        assert schedulerProviderProvider!=null;
        this.schedulerProviderProvider = schedulerProviderProvider;
        assert userSessionProvider!=null;
        this.userSessionProvider = userSessionProvider;
        assert apiCredentialsLookupProvider!=null;
        this.apiCredentialsLookupProvider = apiCredentialsLookupProvider;
    }

    public static Factory < StoreCredentialsLookupUseCase > create (ApplicationModule module, Provider < EventBus > eventBusProvider, Provider < SchedulerProvider > schedulerProviderProvider, Provider < UserSession > userSessionProvider, Provider < ApiCredentialsLookup > apiCredentialsLookupProvider) {
        return new ApplicationModule_ProvideStoreCredentialsLookupUseCaseFactory(module, eventBusProvider, schedulerProviderProvider, userSessionProvider, apiCredentialsLookupProvider);
    }

    public StoreCredentialsLookupUseCase provide () {
        // Values reach the module in the order event bus, scheduler, user session, credentials
        // lookup. A provider that throws stops the ones after it. checkNotNull throws a
        // NullPointerException with this message on a null result.
        return Preconditions.checkNotNull(module.provideStoreCredentialsLookupUseCase(eventBusProvider.get(), schedulerProviderProvider.get(), userSessionProvider.get(), apiCredentialsLookupProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get(){
        return provide();
    }

}
