/*
 * Produces StoreListUseCase instances by resolving six dependencies and passing them to
 * ApplicationModule.provideStoreListUseCase. Among them is a FavoriteToggler provider, which can
 * be the Factory returned by ApplicationModule_ProvideFavoriteTogglerFactory.create, because a
 * Factory is a Provider. In that case every provide here also runs that factory's provide, so it
 * builds a toggler as well. The constructor only stores references, and get forwards to provide.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.data.favorites.FavoriteToggler;
import ca.renbetix.cashback.data.favorites.StoreListUseCase;
import ca.renbetix.cashback.model.api.request.favorite.FavoriteStoresRequest;
import ca.renbetix.cashback.model.api.service.FavoriteApi;
import ca.renbetix.cashback.model.session.UserSession;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Raw Factory, so get returns Object. create exposes the object as Factory<StoreListUseCase>.
 */
public final class ApplicationModule_ProvideStoreListUseCaseFactory implements Factory {
    private final ApplicationModule module;

    private final Provider < EventBus > eventBusProvider;

    private final Provider < SchedulerProvider > schedulerProviderProvider;

    private final Provider < FavoriteStoresRequest > favoriteStoresRequestProvider;

    private final Provider < FavoriteApi > favoriteApiProvider;

    private final Provider < UserSession > userSessionProvider;

    /**
     * Read last in provide. Through a FavoriteToggler factory this triggers five more lookups and
     * one more module call per provide.
     */
    private final Provider < FavoriteToggler > favoriteTogglerProvider;

    public ApplicationModule_ProvideStoreListUseCaseFactory (ApplicationModule module, Provider < EventBus > eventBusProvider, Provider < SchedulerProvider > schedulerProviderProvider, Provider < FavoriteStoresRequest > favoriteStoresRequestProvider, Provider < FavoriteApi > favoriteApiProvider, Provider < UserSession > userSessionProvider, Provider < FavoriteToggler > favoriteTogglerProvider) {
        // These asserts act only under enabled assertions. A null otherwise waits in its field
        // until provide dereferences it.
        assert module!=null;
        this.module = module;
        assert eventBusProvider!=null;
        this.eventBusProvider = eventBusProvider;
        assert schedulerProviderProvider!=null;
        this.schedulerProviderProvider = schedulerProviderProvider;
        assert favoriteStoresRequestProvider!=null;
        this.favoriteStoresRequestProvider = favoriteStoresRequestProvider;
        assert favoriteApiProvider!=null;
        this.favoriteApiProvider = favoriteApiProvider;
        assert userSessionProvider!=null;
        this.userSessionProvider = userSessionProvider;
        assert favoriteTogglerProvider!=null;
        this.favoriteTogglerProvider = favoriteTogglerProvider;
    }

    public static Factory < StoreListUseCase > create (ApplicationModule module, Provider < EventBus > eventBusProvider, Provider < SchedulerProvider > schedulerProviderProvider, Provider < FavoriteStoresRequest > favoriteStoresRequestProvider, Provider < FavoriteApi > favoriteApiProvider, Provider < UserSession > userSessionProvider, Provider < FavoriteToggler > favoriteTogglerProvider) {
        return new ApplicationModule_ProvideStoreListUseCaseFactory(module, eventBusProvider, schedulerProviderProvider, favoriteStoresRequestProvider, favoriteApiProvider, userSessionProvider, favoriteTogglerProvider);
    }

    public StoreListUseCase provide () {
        // Six provider lookups run in order, from the event bus to the favorite toggler, before
        // the module call. With the toggler supplied by the toggler factory, one provide amounts
        // to eleven provider lookups and two module calls. A throw from any lookup ends the call
        // early. A null module result throws a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideStoreListUseCase(eventBusProvider.get(), schedulerProviderProvider.get(), favoriteStoresRequestProvider.get(), favoriteApiProvider.get(), userSessionProvider.get(), favoriteTogglerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get(){
        return provide();
    }

}
