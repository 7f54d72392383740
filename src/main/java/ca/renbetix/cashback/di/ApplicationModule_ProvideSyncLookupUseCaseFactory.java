/*
 * Produces SyncLookupUseCase instances by handing an event bus, a scheduler provider, a user
 * session and an email registration request to ApplicationModule.provideSyncLookupUseCase. The
 * constructor stores references, and create is its static wrapper. provide resolves all four
 * providers on every call, invokes the module and rejects a null result, and get forwards to
 * provide. Each get therefore reaches the module method again.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.lookup.sync.SyncLookupUseCase;
import ca.renbetix.cashback.model.api.request.auth.registration.EmailRegistrationRequest;
import ca.renbetix.cashback.model.session.UserSession;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implemented against the raw Factory, so get returns Object. create exposes
 * Factory<SyncLookupUseCase> for typed use.
 */
public final class ApplicationModule_ProvideSyncLookupUseCaseFactory implements Factory {
    private final ApplicationModule module;

    private final Provider < EventBus > eventBusProvider;

    private final Provider < SchedulerProvider > schedulerProviderProvider;

    private final Provider < UserSession > userSessionProvider;

    private final Provider < EmailRegistrationRequest > emailRegistrationRequestProvider;

    public ApplicationModule_ProvideSyncLookupUseCaseFactory (ApplicationModule module, Provider < EventBus > eventBusProvider, Provider < SchedulerProvider > schedulerProviderProvider, Provider < UserSession > userSessionProvider, Provider < EmailRegistrationRequest > emailRegistrationRequestProvider) {
        // These asserts run only when assertions are enabled. Without them a null argument is kept
        // and fails once provide dereferences it.
        assert module!=null;
        this.module = module;
        assert eventBusProvider!=null;
        this.eventBusProvider = eventBusProvider;
        assert schedulerProviderProvider!=null;
        this.schedulerProviderProvider = schedulerProviderProvider;
        assert userSessionProvider!=null;
        this.userSessionProvider = userSessionProvider;
        assert emailRegistrationRequestProvider!=null;
        this.emailRegistrationRequestProvider = emailRegistrationRequestProvider;
    }

    public static Factory<SyncLookupUseCase> create (ApplicationModule module, Provider<EventBus> eventBusProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<UserSession> userSessionProvider, Provider<EmailRegistrationRequest> emailRegistrationRequestProvider) {
        return new ApplicationModule_ProvideSyncLookupUseCaseFactory(module, eventBusProvider, schedulerProviderProvider, userSessionProvider, emailRegistrationRequestProvider);
    }

    public SyncLookupUseCase provide () {
        // The order is event bus, scheduler, user session, email registration request, then the
        // module call. An exception from a provider leaves the later ones unread. A null module
        // result throws a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideSyncLookupUseCase(eventBusProvider.get(), schedulerProviderProvider.get(), userSessionProvider.get(), emailRegistrationRequestProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get(){
        return provide();
    }
}
