/*
 * Produces SyncCredentialsLookupUseCase instances by feeding an event bus, a scheduler provider, a
 * user session and an API credentials sync to
 * ApplicationModule.provideSyncCredentialsLookupUseCase. The constructor records references only.
 * provide resolves each provider per call, calls the module and rejects null, and get is the
 * untyped path into provide. Nothing is cached, so three gets mean three module calls.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.lookup.sync.SyncCredentialsLookupUseCase;
import ca.renbetix.cashback.model.api.request.auth.registration.ApiCredentialsSync;
import ca.renbetix.cashback.model.session.UserSession;
import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * With the raw Factory, get returns Object. create returns Factory<SyncCredentialsLookupUseCase>
 * so typed callers avoid a cast.
 */
public final class ApplicationModule_ProvideSyncCredentialsLookupUseCaseFactory implements Factory {

    private final ApplicationModule module;

    private final Provider< EventBus> eventBusProvider;

    private final Provider< SchedulerProvider> schedulerProviderProvider;

    private final Provider<UserSession> userSessionProvider;

    private final Provider<ApiCredentialsSync> apiCredentialsSyncProvider;

    public ApplicationModule_ProvideSyncCredentialsLookupUseCaseFactory(ApplicationModule module, Provider<EventBus> eventBusProvider, Provider< SchedulerProvider> schedulerProviderProvider, Provider<UserSession> userSessionProvider, Provider<ApiCredentialsSync> apiCredentialsSyncProvider) {
        // These asserts are active only when assertions are enabled. Otherwise a null provider is
        // stored and throws on first use in provide.
        assert module!=null;
        this.module = module;
        assert eventBusProvider!=null;
        this.eventBusProvider = eventBusProvider;
        assert schedulerProviderProvider!=null;
        this.schedulerProviderProvider = schedulerProviderProvider;
        assert userSessionProvider!=null;
        this.userSessionProvider = userSessionProvider;
        assert apiCredentialsSyncProvider!=null;
        this.apiCredentialsSyncProvider = apiCredentialsSyncProvider;
    }

    public static Factory<SyncCredentialsLookupUseCase> create(ApplicationModule module, Provider<EventBus> eventBusProvider, Provider< SchedulerProvider> schedulerProviderProvider, Provider<UserSession> userSessionProvider, Provider<ApiCredentialsSync> apiCredentialsSyncProvider) {
        return new ApplicationModule_ProvideSyncCredentialsLookupUseCaseFactory(module, eventBusProvider, schedulerProviderProvider, userSessionProvider, apiCredentialsSyncProvider);
    }

    public SyncCredentialsLookupUseCase provide() {
        // Lookups follow parameter order: event bus, scheduler, user session, credentials sync. A
        // throwing provider prevents the later ones and the module call. A null module result ends
        // in a NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideSyncCredentialsLookupUseCase(eventBusProvider.get(), schedulerProviderProvider.get(), userSessionProvider.get(), apiCredentialsSyncProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get(){
        return provide();
    }

}
