/*
 * Produces SyncKeyLookupUseCase instances by passing an event bus, a scheduler provider, a user
 * session and a social registration request to ApplicationModule.provideSyncKeyLookupUseCase. The
 * constructor keeps the module and the providers, and create wraps it. provide reads each provider
 * once per call and throws if the module hands back null, and get forwards there. No result
 * survives between calls.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.lookup.sync.SyncKeyLookupUseCase;
import ca.renbetix.cashback.model.api.request.auth.registration.SocialRegistrationRequest;
import ca.renbetix.cashback.model.session.UserSession;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Raw Factory implementation, so get is typed Object. The Factory<SyncKeyLookupUseCase> returned
 * by create lets generic callers keep the type.
 */
public final class ApplicationModule_ProvideSyncKeyLookupUseCaseFactory implements Factory {
    private final ApplicationModule module;

    private final Provider < EventBus > eventBusProvider;

    private final Provider < SchedulerProvider > schedulerProviderProvider;

    private final Provider < UserSession > userSessionProvider;

    private final Provider < SocialRegistrationRequest > socialRegistrationRequestProvider;

    public ApplicationModule_ProvideSyncKeyLookupUseCaseFactory (ApplicationModule module, Provider < EventBus > eventBusProvider, Provider < SchedulerProvider > schedulerProviderProvider, Provider < UserSession > userSessionProvider, Provider < SocialRegistrationRequest > socialRegistrationRequestProvider) {
        // These asserts reject nulls only with assertions enabled. Otherwise the problem shows up
        // later as a NullPointerException in provide.
        assert module!=null;
        this.module = module;
        assert eventBusProvider!=null;
        this.eventBusProvider = eventBusProvider;
        assert schedulerProviderProvider!=null;
        this.schedulerProviderProvider = schedulerProviderProvider;
        assert userSessionProvider!=null;
        this.userSessionProvider = userSessionProvider;
        assert socialRegistrationRequestProvider!=null;
        this.socialRegistrationRequestProvider = socialRegistrationRequestProvider;
    }

    public static Factory < SyncKeyLookupUseCase > create (ApplicationModule module, Provider < EventBus > eventBusProvider, Provider < SchedulerProvider > schedulerProviderProvider, Provider < UserSession > userSessionProvider, Provider < SocialRegistrationRequest > socialRegistrationRequestProvider) {
        return new ApplicationModule_ProvideSyncKeyLookupUseCaseFactory(module, eventBusProvider, schedulerProviderProvider, userSessionProvider, socialRegistrationRequestProvider);
    }

    public SyncKeyLookupUseCase provide () {
        // The event bus, scheduler, user session and registration request are fetched in that
        // order, then the module runs. Any exception along the way stops the remaining steps. A
        // null result is turned by checkNotNull into a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideSyncKeyLookupUseCase(eventBusProvider.get(), schedulerProviderProvider.get(), userSessionProvider.get(), socialRegistrationRequestProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get(){
        return provide();
    }
}
