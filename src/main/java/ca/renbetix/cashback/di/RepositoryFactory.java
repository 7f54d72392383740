/*
 * Supplies CombinedFetchUseCase objects by reading five dependencies from providers and passing
 * them to ApplicationModule.provideCombinedFetchUseCase. The five are a user session, a store
 * request with StoreDetailApi, and a favorite-stores request with FavoriteApi. ScreenModelFactory
 * takes a Provider<CombinedFetchUseCase> to build StoreDetailUseCase.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.data.combined.CombinedFetchUseCase;
import ca.renbetix.cashback.model.api.request.StoreRequest;
import ca.renbetix.cashback.model.api.request.favorite.FavoriteStoresRequest;
import ca.renbetix.cashback.model.api.service.FavoriteApi;
import ca.renbetix.cashback.model.api.service.StoreDetailApi;
import ca.renbetix.cashback.model.session.UserSession;

import javax.inject.Provider;

/**
 * Dagger-style factory that builds a CombinedFetchUseCase through
 * ApplicationModule.provideCombinedFetchUseCase.
 */
public final class RepositoryFactory implements dagger.internal.Factory {
    private final ApplicationModule module;
    /**
     * The session is passed to the module first, ahead of the two request and API pairs.
     */
    private final Provider<UserSession> userSessionProvider;
    private final Provider<StoreRequest> storeRequestProvider;
    /**
     * StoreDetailApi is the type that CacheModule.provideStoreDetailApi builds over the store DAO.
     */
    private final Provider<StoreDetailApi> storeDetailApiProvider;
    private final Provider<FavoriteStoresRequest> favoriteStoresRequestProvider;
    private final Provider<FavoriteApi> favoriteApiProvider;

    public RepositoryFactory(ApplicationModule module, Provider<UserSession> userSessionProvider, Provider<StoreRequest> storeRequestProvider, Provider<StoreDetailApi> storeDetailApiProvider, Provider<FavoriteStoresRequest> favoriteStoresRequestProvider, Provider<FavoriteApi> favoriteApiProvider) {
        // The asserts are evaluated only when assertions are enabled.
        assert module != null;

        this.module = module;
        assert userSessionProvider != null;

        this.userSessionProvider = userSessionProvider;
        assert storeRequestProvider != null;

        this.storeRequestProvider = storeRequestProvider;
        assert storeDetailApiProvider != null;

        this.storeDetailApiProvider = storeDetailApiProvider;
        assert favoriteStoresRequestProvider != null;

        this.favoriteStoresRequestProvider = favoriteStoresRequestProvider;
        assert favoriteApiProvider != null;

        this.favoriteApiProvider = favoriteApiProvider;
    }

    public CombinedFetchUseCase provideCombinedFetchUseCase() {
        // Providers are read left to right: session, store request, StoreDetailApi, favorites
        // request, FavoriteApi. If one throws, the later ones are not called. A null module result
        // throws a NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideCombinedFetchUseCase(this.userSessionProvider.get(), this.storeRequestProvider.get(), this.storeDetailApiProvider.get(), this.favoriteStoresRequestProvider.get(), this.favoriteApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideCombinedFetchUseCase();
    }

    /**
     * Typed entry point, Factory<CombinedFetchUseCase>, used in place of the constructor.
     */
    public static dagger.internal.Factory<CombinedFetchUseCase> create(ApplicationModule module, Provider<UserSession> userSessionProvider, Provider<StoreRequest> storeRequestProvider, Provider<StoreDetailApi> storeDetailApiProvider, Provider<FavoriteStoresRequest> favoriteStoresRequestProvider, Provider<FavoriteApi> favoriteApiProvider) {
        return new RepositoryFactory(module, userSessionProvider, storeRequestProvider, storeDetailApiProvider, favoriteStoresRequestProvider, favoriteApiProvider);
    }
}
