/*
 * Produces StoreKeyLookupUseCase instances by passing an event bus, a scheduler provider, a user
 * session and a social login request to ApplicationModule.provideStoreKeyLookupUseCase.
 * Construction only saves references. provide reads every provider once per call, invokes the
 * module and throws on null, and get is its untyped entry point. No instance is retained between
 * calls.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.lookup.store.StoreKeyLookupUseCase;
import ca.renbetix.cashback.model.api.request.auth.login.LoginWithSocialRequest;
import ca.renbetix.cashback.model.session.UserSession;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Because the implemented Factory is raw, get returns Object. The Factory<StoreKeyLookupUseCase>
 * returned by create keeps the type for callers.
 */
public final class ApplicationModule_ProvideStoreKeyLookupUseCaseFactory implements Factory {
    private final ApplicationModule module;

    private final Provider < EventBus > eventBusProvider;

    private final Provider < SchedulerProvider > schedulerProviderProvider;

    private final Provider < UserSession > userSessionProvider;

    private final Provider < LoginWithSocialRequest > loginWithSocialRequestProvider;

    public ApplicationModule_ProvideStoreKeyLookupUseCaseFactory (ApplicationModule module, Provider < EventBus > eventBusProvider, Provider < SchedulerProvider > schedulerProviderProvider, Provider < UserSession > userSessionProvider, Provider < LoginWithSocialRequest > loginWithSocialRequestProvider) {
        // These asserts protect against null only when assertions are enabled. With them off, a
        // null provider fails only once provide reaches it.
        assert module!=null;
        this.module = module;
        assert eventBusProvider!=null;
        this.eventBusProvider = eventBusProvider;
        assert schedulerProviderProvider!=null;
        this.schedulerProviderProvider = schedulerProviderProvider;
        assert userSessionProvider!=null;
        this.userSessionProvider = userSessionProvider;
        assert loginWithSocialRequestProvider!=null;
        this.loginWithSocialRequestProvider = loginWithSocialRequestProvider;
    }

    public static Factory<StoreKeyLookupUseCase> create (ApplicationModule module, Provider<EventBus> eventBusProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<UserSession> userSessionProvider, Provider<LoginWithSocialRequest> loginWithSocialRequestProvider) {
        return new ApplicationModule_ProvideStoreKeyLookupUseCaseFactory(module, eventBusProvider, schedulerProviderProvider, userSessionProvider, loginWithSocialRequestProvider);
    }

    public StoreKeyLookupUseCase provide () {
        // The user session is resolved before the social login request, in the order the module
        // method takes them. If either throws, the module is not called. A null from the module
        // leads to a NullPointerException with this text.
        return Preconditions.checkNotNull(module.provideStoreKeyLookupUseCase(eventBusProvider.get(), schedulerProviderProvider.get(), userSessionProvider.get(), loginWithSocialRequestProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get(){
        return provide();
    }

}
