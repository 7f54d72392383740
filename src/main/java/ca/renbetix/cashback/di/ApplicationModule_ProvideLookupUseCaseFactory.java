/*
 * Produces LookupUseCase instances from an event bus, a scheduler provider and a password recovery
 * request via ApplicationModule.provideLookupUseCase. Fields are set once in the constructor.
 * provide reads each provider anew on every call and rejects a null result, and get delegates to
 * provide.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.lookup.LookupUseCase;
import ca.renbetix.cashback.model.api.request.auth.PasswordRecoveryRequest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implemented raw, so get returns Object. The return type of create restores LookupUseCase for
 * typed callers.
 */
public final class ApplicationModule_ProvideLookupUseCaseFactory implements Factory {
    private final ApplicationModule module;

    private final Provider < EventBus > eventBusProvider;

    private final Provider < SchedulerProvider > schedulerProviderProvider;

    private final Provider < PasswordRecoveryRequest > passwordRecoveryRequestProvider;

    public ApplicationModule_ProvideLookupUseCaseFactory (ApplicationModule module, Provider < EventBus > eventBusProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<PasswordRecoveryRequest> passwordRecoveryRequestProvider) {
        // These asserts take effect only when assertions are on. Otherwise null providers are kept
        // and fail at provide.
        assert module!=null;
        this.module = module;
        assert eventBusProvider!=null;
        this.eventBusProvider = eventBusProvider;
        assert schedulerProviderProvider!=null;
        this.schedulerProviderProvider = schedulerProviderProvider;
        assert passwordRecoveryRequestProvider!=null;
        this.passwordRecoveryRequestProvider = passwordRecoveryRequestProvider;
    }

    public static Factory<LookupUseCase> create(ApplicationModule module, Provider<EventBus> eventBusProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<PasswordRecoveryRequest> passwordRecoveryRequestProvider) {
        return new ApplicationModule_ProvideLookupUseCaseFactory(module, eventBusProvider, schedulerProviderProvider, passwordRecoveryRequestProvider);
    }

    public LookupUseCase provide() {
        // Reads the event bus, then the scheduler, then the request provider, once each per call,
        // before calling the module. A null result throws a NullPointerException with the message
        // below.
        return Preconditions.checkNotNull(module.provideLookupUseCase(eventBusProvider.get(), schedulerProviderProvider.get(), passwordRecoveryRequestProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get(){
        return provide();
    }

}
