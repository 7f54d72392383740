/*
 * Builds FavoriteToggler instances from five provided dependencies through
 * ApplicationModule.provideFavoriteToggler. The constructor records the module and the providers,
 * and create is a static shortcut to it. provide resolves the providers in order, calls the module
 * and refuses a null result, and get forwards to provide. A Factory is itself a
 * Provider<FavoriteToggler>, so this object can be passed to the store list use case factory in
 * this package, which takes one.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.data.favorites.FavoriteToggler;
import ca.renbetix.cashback.model.api.request.favorite.FavoriteStoreActions;
import ca.renbetix.cashback.model.api.service.FavoriteApi;
import ca.renbetix.cashback.model.session.UserSession;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Raw Factory implementation, so get is typed Object here. The Factory<FavoriteToggler> return
 * type of create lets generic callers receive a FavoriteToggler.
 */
public final class ApplicationModule_ProvideFavoriteTogglerFactory implements Factory {
    private final ApplicationModule module;

    private final Provider < EventBus > eventBusProvider;

    private final Provider < SchedulerProvider > schedulerProviderProvider;

    private final Provider < FavoriteStoreActions > favoriteStoreActionsProvider;

    private final Provider < FavoriteApi > favoriteApiProvider;

    private final Provider < UserSession > userSessionProvider;

    public ApplicationModule_ProvideFavoriteTogglerFactory (ApplicationModule module, Provider < EventBus > eventBusProvider, Provider < SchedulerProvider > schedulerProviderProvider, Provider < FavoriteStoreActions > favoriteStoreActionsProvider, Provider < FavoriteApi > favoriteApiProvider, Provider < UserSession > userSessionProvider) {
        // The null checks work only with assertions enabled. Without them a null provider is
        // accepted here and throws a NullPointerException once provide calls its get.
        assert module!=null;
        this.module = module;
        assert eventBusProvider!=null;
        this.eventBusProvider = eventBusProvider;
        assert schedulerProviderProvider!=null;
        this.schedulerProviderProvider = schedulerProviderProvider;
        assert favoriteStoreActionsProvider!=null;
        this.favoriteStoreActionsProvider = favoriteStoreActionsProvider;
        assert favoriteApiProvider!=null;
        this.favoriteApiProvider = favoriteApiProvider;
        assert userSessionProvider!=null;
        this.userSessionProvider = userSessionProvider;
    }

    public static Factory<FavoriteToggler> create (ApplicationModule module, Provider<EventBus> eventBusProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<FavoriteStoreActions> favoriteStoreActionsProvider, Provider<FavoriteApi> favoriteApiProvider, Provider<UserSession> userSessionProvider) {
        return new ApplicationModule_ProvideFavoriteTogglerFactory(module, eventBusProvider, schedulerProviderProvider, favoriteStoreActionsProvider, favoriteApiProvider, userSessionProvider);
    }

    public FavoriteToggler provide () {
        // The five get calls run in argument order, from the event bus to the user session, once
        // each per provide. Three provide calls therefore mean fifteen provider lookups and three
        // module calls. A null from the module throws a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(module.provideFavoriteToggler(eventBusProvider.get(), schedulerProviderProvider.get(), favoriteStoreActionsProvider.get(), favoriteApiProvider.get(), userSessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get(){
        return provide();
    }
}
