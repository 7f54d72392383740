/*
 * Produces StoreLookupUseCase instances by handing an event bus, a scheduler provider, a user
 * session and a password login request to ApplicationModule.provideStoreLookupUseCase. The
 * constructor saves the module and the providers, and create is a static wrapper for it. provide
 * queries each provider once per call and refuses a null result, and get delegates to provide.
 * Every get therefore reaches the module method again.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.lookup.store.StoreLookupUseCase;
import ca.renbetix.cashback.model.api.request.auth.login.LoginWithPasswordRequest;
import ca.renbetix.cashback.model.session.UserSession;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implementing the raw Factory makes get return Object. The Factory<StoreLookupUseCase> returned
 * by create carries the concrete type for callers.
 */
public final class ApplicationModule_ProvideStoreLookupUseCaseFactory implements Factory {

    private final ApplicationModule module;

    private final Provider < EventBus > eventBusProvider;

    private final Provider < SchedulerProvider > schedulerProviderProvider;

    private final Provider < UserSession > userSessionProvider;

    private final Provider < LoginWithPasswordRequest > loginWithPasswordRequestProvider;

    public ApplicationModule_ProvideStoreLookupUseCaseFactory (ApplicationModule module, Provider < EventBus > eventBusProvider, Provider < SchedulerProvider > schedulerProviderProvider, Provider < UserSession > userSessionProvider, Provider < LoginWithPasswordRequest > loginWithPasswordRequestProvider) {
        // These asserts check only when assertions are enabled. Otherwise a null argument survives
        // until provide and throws there.
        assert module!=null;
        this.module = module;
        assert eventBusProvider!=null;
        this.eventBusProvider = eventBusProvider;
        assert schedulerProviderProvider!=null;
        this.schedulerProviderProvider = schedulerProviderProvider;
        assert userSessionProvider!=null;
        this.userSessionProvider = userSessionProvider;
        assert loginWithPasswordRequestProvider!=null;
        this.loginWithPasswordRequestProvider = loginWithPasswordRequestProvider;
    }

    public static Factory<StoreLookupUseCase> create (ApplicationModule module, Provider<EventBus> eventBusProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<UserSession> userSessionProvider, Provider<LoginWithPasswordRequest> loginWithPasswordRequestProvider) {
        return new ApplicationModule_ProvideStoreLookupUseCaseFactory(module, eventBusProvider, schedulerProviderProvider, userSessionProvider, loginWithPasswordRequestProvider);
    }

    public StoreLookupUseCase provide () {
        // The order is event bus, scheduler, user session, login request, then the module. An
        // exception from a provider skips the remaining steps. checkNotNull converts a null module
        // result into a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideStoreLookupUseCase(eventBusProvider.get(), schedulerProviderProvider.get(), userSessionProvider.get(), loginWithPasswordRequestProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get(){
        return provide();
    }
}
