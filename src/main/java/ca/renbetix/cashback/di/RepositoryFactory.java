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
 * ApplicationModule.provideCombinedFetchUseCase. The field names do not match the types they hold;
 * the types decide what each provider supplies.
 */
public final class RepositoryFactory implements dagger.internal.Factory {
    private final ApplicationModule module;
    private final Provider<UserSession> sourceProvider;
    private final Provider<StoreRequest> apiProvider;
    private final Provider<StoreDetailApi> storeProvider;
    private final Provider<FavoriteStoresRequest> cacheProvider;
    private final Provider<FavoriteApi> syncProvider;

    /**
     * The asserts only run when the JVM has assertions enabled, so a null provider can otherwise
     * be stored and fail later on get().
     */
    public RepositoryFactory(ApplicationModule module, Provider<UserSession> sourceProvider, Provider<StoreRequest> apiProvider, Provider<StoreDetailApi> storeProvider, Provider<FavoriteStoresRequest> cacheProvider, Provider<FavoriteApi> syncProvider) {
        assert module != null;

        this.module = module;
        assert sourceProvider != null;

        this.sourceProvider = sourceProvider;
        assert apiProvider != null;

        this.apiProvider = apiProvider;
        assert storeProvider != null;

        this.storeProvider = storeProvider;
        assert cacheProvider != null;

        this.cacheProvider = cacheProvider;
        assert syncProvider != null;

        this.syncProvider = syncProvider;
    }

    /**
     * Each call pulls all five dependencies fresh from their providers and asks the module again,
     * so any caching comes from the providers or the module, not from this factory.
     */
    public CombinedFetchUseCase provideRepository() {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // method returns null.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideCombinedFetchUseCase(this.sourceProvider.get(), this.apiProvider.get(), this.storeProvider.get(), this.cacheProvider.get(), this.syncProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideRepository();
    }

    /**
     * Static entry point with the same argument order as the constructor. Swapping two providers
     * of the same type would compile but wire the wrong ones.
     */
    public static dagger.internal.Factory<CombinedFetchUseCase> create(ApplicationModule module, Provider<UserSession> sourceProvider, Provider<StoreRequest> apiProvider, Provider<StoreDetailApi> storeProvider, Provider<FavoriteStoresRequest> cacheProvider, Provider<FavoriteApi> syncProvider) {
        return new RepositoryFactory(module, sourceProvider, apiProvider, storeProvider, cacheProvider, syncProvider);
    }
}
