/*
 * Builds the app's object graph. A Builder collects module instances, and the constructor runs
 * initialize once to turn module factories into Providers kept in fields. Each public accessor
 * then just calls get() on one of those Providers. Providers wrapped in DoubleCheck create their
 * object once per component on first use, and every dependent shares it: the event bus, user
 * session, DAO session, cache manager, API services and visited-store cache. Use cases, loaders
 * and request objects are not cached here, so each get() goes back to its factory.
 */
package ca.renbetix.cashback.di;

import android.support.v4.util.Pair;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.data.cashback.CashbackDetailUseCase;
import ca.renbetix.cashback.data.cashbacklist.CashbackListUseCase;
import ca.renbetix.cashback.data.combined.CombinedFetchUseCase;
import ca.renbetix.cashback.data.favorites.FavoriteToggler;
import ca.renbetix.cashback.data.favorites.StoreListUseCase;
import ca.renbetix.cashback.data.fetch.source.FetchResult;
import ca.renbetix.cashback.data.fetch.usecase.FetchUseCase;
import ca.renbetix.cashback.data.home.HomeUseCase;
import ca.renbetix.cashback.lookup.LookupUseCase;
import ca.renbetix.cashback.lookup.store.StoreCredentialsLookupUseCase;
import ca.renbetix.cashback.lookup.store.StoreKeyLookupUseCase;
import ca.renbetix.cashback.lookup.store.StoreLookupUseCase;
import ca.renbetix.cashback.lookup.sync.SyncCredentialsLookupUseCase;
import ca.renbetix.cashback.lookup.sync.SyncKeyLookupUseCase;
import ca.renbetix.cashback.lookup.sync.SyncLookupUseCase;
import ca.renbetix.cashback.data.maplist.ItemMapUseCase;
import ca.renbetix.cashback.data.offers.OfferListUseCase;
import ca.renbetix.cashback.data.preference.StoredValueUseCase;
import ca.renbetix.cashback.mapper.search.SearchLoader;
import ca.renbetix.cashback.mapper.search.SearchStoreListLoader;
import ca.renbetix.cashback.data.storedetail.StoreDetailListUseCase;
import ca.renbetix.cashback.data.storedetail.StoreDetailUseCase;
import ca.renbetix.cashback.mapper.stores.LongKeyStoreListLoader;
import ca.renbetix.cashback.mapper.stores.StringKeyStoreListLoader;
import ca.renbetix.cashback.model.api.request.AppConfigRequest;
import ca.renbetix.cashback.model.api.request.CarouselRequest;
import ca.renbetix.cashback.model.api.request.CashbackSummaryRequest;
import ca.renbetix.cashback.model.api.request.CategoriesRequest;
import ca.renbetix.cashback.model.api.request.CouponsRequest;
import ca.renbetix.cashback.model.api.request.DealsRequest;
import ca.renbetix.cashback.model.api.request.ProfileRequest;
import ca.renbetix.cashback.model.api.request.StoreRequest;
import ca.renbetix.cashback.model.api.request.StoresByCategoryRequest;
import ca.renbetix.cashback.model.api.request.StoresByIdRequest;
import ca.renbetix.cashback.model.api.request.VisitedStoreCache;
import ca.renbetix.cashback.model.api.request.auth.PasswordRecoveryRequest;
import ca.renbetix.cashback.model.api.request.auth.login.ApiCredentialsLookup;
import ca.renbetix.cashback.model.api.request.auth.login.LoginWithPasswordRequest;
import ca.renbetix.cashback.model.api.request.auth.login.LoginWithSocialRequest;
import ca.renbetix.cashback.model.api.request.auth.registration.ApiCredentialsSync;
import ca.renbetix.cashback.model.api.request.auth.registration.EmailRegistrationRequest;
import ca.renbetix.cashback.model.api.request.auth.registration.SocialRegistrationRequest;
import ca.renbetix.cashback.model.api.request.favorite.FavoriteStoreActions;
import ca.renbetix.cashback.model.api.request.favorite.FavoriteStoresRequest;
import ca.renbetix.cashback.model.api.service.BalanceApi;
import ca.renbetix.cashback.model.api.service.CarouselApi;
import ca.renbetix.cashback.model.api.service.CategoryApi;
import ca.renbetix.cashback.model.api.service.ConfigApi;
import ca.renbetix.cashback.model.api.service.CouponApi;
import ca.renbetix.cashback.model.api.service.DealApi;
import ca.renbetix.cashback.model.api.service.FavoriteApi;
import ca.renbetix.cashback.model.api.service.StoreDetailApi;
import ca.renbetix.cashback.model.api.service.StoreListApi;
import ca.renbetix.cashback.model.api.service.UserApi;
import ca.renbetix.cashback.model.api.base.CacheManager;
import ca.renbetix.cashback.model.data.Balance;
import ca.renbetix.cashback.model.data.CacheDao;
import ca.renbetix.cashback.model.data.DaoSession;
import ca.renbetix.cashback.model.data.UserProfile;
import ca.renbetix.cashback.model.session.UserSession;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every Provider field is assigned in initialize and nowhere else, so none is null once the
 * constructor returns.
 */
public final class AppComponent implements ApplicationComponent {
    private Provider<EventBus> eventBus;
    /**
     * This Provider is a profile-and-balance fetch that takes Void as input. It is not wrapped in
     * DoubleCheck, and both homeUseCase and cashbackDetailUseCase are given this same unscoped
     * Provider.
     */
    private Provider<FetchUseCase<FetchResult<Pair<UserProfile, Balance>>, Void>> fetchUseCase;
    private Provider<HomeUseCase> homeUseCase;
    private Provider<OfferListUseCase> offerListUseCase;
    private Provider<ItemMapUseCase> itemMapUseCase;
    private Provider<LongKeyStoreListLoader> longKeyStoreListLoader;
    private Provider<SyncCredentialsLookupUseCase> syncCredentialsLookupUseCase;
    private Provider<SyncKeyLookupUseCase> syncKeyLookupUseCase;
    private Provider<SyncLookupUseCase> syncLookupUseCase;
    private Provider<StoreCredentialsLookupUseCase> storeCredentialsLookupUseCase;
    private Provider<StoreKeyLookupUseCase> storeKeyLookupUseCase;
    private Provider<StoreLookupUseCase> storeLookupUseCase;
    private Provider<LookupUseCase> lookupUseCase;
    private Provider<CashbackDetailUseCase> cashbackDetailUseCase;
    private Provider<StoreDetailListUseCase> storeDetailListUseCase;
    private Provider<StringKeyStoreListLoader> stringKeyStoreListLoader;
    private Provider<StoredValueUseCase> storedValueUseCase;
    private Provider<StoreListUseCase> storeListUseCase;
    private Provider<FavoriteToggler> favoriteToggler;
    private Provider<StoreDetailUseCase> storeDetailUseCase;
    private Provider<CashbackListUseCase> cashbackListUseCase;
    private Provider<SearchStoreListLoader> searchStoreListLoader;
    private Provider<SearchLoader> searchLoader;
    /**
     * The one UserSession per component is handed to the fetch use case, the auth lookups, the
     * stored-value use case, the favorite toggler, the store list and the combined store-detail
     * fetch.
     */
    private Provider<UserSession> userSession;
    private Provider<CacheManager> cacheManager;
    /**
     * One instance per component is shared by both search loaders and by callers of
     * visitedStoreCache().
     */
    private Provider<VisitedStoreCache> visitedStoreCache;

    private AppComponent(Builder builder) {
        // The assert is checked only when assertions are enabled. Otherwise a null builder fails
        // with a NullPointerException at the first module access in initialize. build() always
        // passes itself, so this cannot happen through the public API.
        assert builder != null;
        this.initialize(builder);
    }

    /**
     * The only way to obtain a Builder, because its constructor is private.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    // Providers wrapped in DoubleCheck hand out a single shared instance.
    private void initialize(Builder builder) {
        // These two come first because nearly every factory below takes one or both of them, and a
        // Provider must exist before it is passed on.
        this.eventBus = DoubleCheck.provider(AppStateFactory.create(builder.appModule));
        this.userSession = DoubleCheck.provider(UserSessionFactory.create(builder.appModule));
        // The single DaoSession is shared by the cache DAO and by every API service that also
        // takes daoSessionProvider. cacheDaoProvider itself is unscoped, so each get() asks
        // CacheDaoFactory again, but always over that same session.
        Provider<DaoSession> daoSessionProvider = DoubleCheck.provider(DataStoreFactory.create(builder.appModule));
        Provider<CacheDao> cacheDaoProvider = CacheDaoFactory.create(builder.appModule, daoSessionProvider);
        // The cache manager has to be ready here because every API service built below receives
        // it.
        this.cacheManager = DoubleCheck.provider(CacheApiFactory.create(builder.cacheModule, cacheDaoProvider));
        // Not cached: each get() calls AppModule.provideSchedulerProvider again, and a null result
        // is rejected with a NullPointerException.
        Provider<SchedulerProvider> schedulerProvider = SchedulerProviderFactory.create(builder.appModule);
        Provider<ProfileRequest> profileRequestProvider = ProfileRequestFactory.create(builder.apiModule);
        // UserApi and BalanceApi (next lines) are built from the cache manager alone. Most of the
        // other API services also take the DAO session.
        Provider<UserApi> userApiProvider = DoubleCheck.provider(ApiServiceFactory.create(builder.cacheModule, this.cacheManager));
        Provider<CashbackSummaryRequest> cashbackSummaryRequestProvider = CashbackSummaryRequestFactory.create(builder.apiModule);
        Provider<BalanceApi> balanceApiProvider = DoubleCheck.provider(OfferFactory.create(builder.cacheModule, this.cacheManager));
        // The fetch combines the user session, a profile request with the user API and a cashback
        // summary request with the balance API. The request providers are unscoped, so each fetch
        // gets fresh request objects.
        this.fetchUseCase = TaskRunnerFactory.create(builder.applicationModule, this.userSession, profileRequestProvider, userApiProvider, cashbackSummaryRequestProvider, balanceApiProvider);
        this.homeUseCase = ApplicationModule_ProvideHomeUseCaseFactory.create(builder.applicationModule, this.eventBus, schedulerProvider, this.fetchUseCase);
        Provider<DealsRequest> dealsRequestProvider = DealsRequestFactory.create(builder.apiModule);
        // DealApi, CategoryApi, StoreListApi, CouponApi, FavoriteApi, StoreDetailApi, CarouselApi
        // and the visited-store cache each take both the cache manager and the DAO session. Each
        // is wrapped in DoubleCheck, so it is built once per component.
        Provider<DealApi> dealApiProvider = DoubleCheck.provider(CouponFactory.create(builder.cacheModule, this.cacheManager, daoSessionProvider));
        this.offerListUseCase = InteractorFactory.create(builder.applicationModule, this.eventBus, schedulerProvider, dealsRequestProvider, dealApiProvider);
        Provider<CategoriesRequest> categoriesRequestProvider = CategoriesRequestFactory.create(builder.apiModule);
        Provider<CategoryApi> categoryApiProvider = DoubleCheck.provider(AccountFactory.create(builder.cacheModule, this.cacheManager, daoSessionProvider));
        this.itemMapUseCase = ApplicationModule_ProvideItemMapUseCaseFactory.create(builder.applicationModule, this.eventBus, schedulerProvider, categoriesRequestProvider, categoryApiProvider);
        Provider<StoresByIdRequest> storesByIdRequestProvider = StoresByIdRequestFactory.create(builder.apiModule);
        Provider<StoreListApi> storeListApiProvider = DoubleCheck.provider(ApiClientFactory.create(builder.cacheModule, this.cacheManager, daoSessionProvider));
        this.longKeyStoreListLoader = ActionHandlerFactory.create(builder.applicationModule, this.eventBus, schedulerProvider, storesByIdRequestProvider, storeListApiProvider);
        Provider<ApiCredentialsSync> apiCredentialsSyncProvider = ApiCredentialsSyncFactory.create(builder.apiModule);
        // The six auth lookups here and below follow one pattern: event bus, scheduler, user
        // session and a request type of their own. lookupUseCase is the exception and gets no user
        // session.
        this.syncCredentialsLookupUseCase = ApplicationModule_ProvideSyncCredentialsLookupUseCaseFactory.create(builder.applicationModule, this.eventBus, schedulerProvider, this.userSession, apiCredentialsSyncProvider);
        Provider<SocialRegistrationRequest> socialRegistrationRequestProvider = SocialRegistrationRequestFactory.create(builder.apiModule);
        this.syncKeyLookupUseCase = ApplicationModule_ProvideSyncKeyLookupUseCaseFactory.create(builder.applicationModule, this.eventBus, schedulerProvider, this.userSession, socialRegistrationRequestProvider);
        Provider<EmailRegistrationRequest> emailRegistrationRequestProvider = EmailRegistrationRequestFactory.create(builder.apiModule);
        this.syncLookupUseCase = ApplicationModule_ProvideSyncLookupUseCaseFactory.create(builder.applicationModule, this.eventBus, schedulerProvider, this.userSession, emailRegistrationRequestProvider);
        Provider<ApiCredentialsLookup> apiCredentialsLookupProvider = ApiCredentialsLookupFactory.create(builder.apiModule);
        this.storeCredentialsLookupUseCase = ApplicationModule_ProvideStoreCredentialsLookupUseCaseFactory.create(builder.applicationModule, this.eventBus, schedulerProvider, this.userSession, apiCredentialsLookupProvider);
        Provider<LoginWithSocialRequest> loginWithSocialRequestProvider = LoginWithSocialRequestFactory.create(builder.apiModule);
        this.storeKeyLookupUseCase = ApplicationModule_ProvideStoreKeyLookupUseCaseFactory.create(builder.applicationModule, this.eventBus, schedulerProvider, this.userSession, loginWithSocialRequestProvider);
        Provider<LoginWithPasswordRequest> loginWithPasswordRequestProvider = LoginWithPasswordRequestFactory.create(builder.apiModule);
        this.storeLookupUseCase = ApplicationModule_ProvideStoreLookupUseCaseFactory.create(builder.applicationModule, this.eventBus, schedulerProvider, this.userSession, loginWithPasswordRequestProvider);
        Provider<PasswordRecoveryRequest> passwordRecoveryRequestProvider = PasswordRecoveryRequestFactory.create(builder.apiModule);
        this.lookupUseCase = ApplicationModule_ProvideLookupUseCaseFactory.create(builder.applicationModule, this.eventBus, schedulerProvider, passwordRecoveryRequestProvider);
        // One ConfigApi is shared by cashbackDetailUseCase and storedValueUseCase.
        Provider<ConfigApi> configApiProvider = DoubleCheck.provider(CacheStoreFactory.create(builder.cacheModule, this.cacheManager));
        this.cashbackDetailUseCase = ApplicationModule_ProvideCashbackDetailUseCaseFactory.create(builder.applicationModule, this.eventBus, schedulerProvider, this.fetchUseCase, configApiProvider);
        Provider<CouponsRequest> couponsRequestProvider = CouponsRequestFactory.create(builder.apiModule);
        Provider<CouponApi> couponApiProvider = DoubleCheck.provider(TransactionFactory.create(builder.cacheModule, this.cacheManager, daoSessionProvider));
        this.storeDetailListUseCase = ApplicationModule_ProvideStoreDetailListUseCaseFactory.create(builder.applicationModule, this.eventBus, schedulerProvider, couponsRequestProvider, couponApiProvider);
        Provider<StoresByCategoryRequest> storesByCategoryRequestProvider = StoresByCategoryRequestFactory.create(builder.apiModule);
        this.stringKeyStoreListLoader = ApplicationModule_ProvideStringKeyStoreListLoaderFactory.create(builder.applicationModule, this.eventBus, schedulerProvider, storesByCategoryRequestProvider);
        Provider<AppConfigRequest> appConfigRequestProvider = ServiceFactory.create(builder.apiModule);
        this.storedValueUseCase = ApplicationModule_ProvideStoredValueUseCaseFactory.create(builder.applicationModule, this.eventBus, schedulerProvider, appConfigRequestProvider, configApiProvider, this.userSession);
        Provider<FavoriteStoresRequest> favoriteStoresRequestProvider = FavoriteStoresRequestFactory.create(builder.apiModule);
        // FavoriteApi is a single instance used by the favorite toggler, the store list and the
        // combined store-detail fetch. A favorite change made through one of them therefore goes
        // through the same API object the others read from.
        Provider<FavoriteApi> favoriteApiProvider = DoubleCheck.provider(HistoryFactory.create(builder.cacheModule, this.cacheManager, daoSessionProvider));
        Provider<FavoriteStoreActions> favoriteStoreActionsProvider = FavoriteStoreActionsFactory.create(builder.apiModule);
        // The toggler must be assigned before the next line, which passes this.favoriteToggler
        // into the store list use case. Passing it earlier would hand over a null Provider.
        this.favoriteToggler = ApplicationModule_ProvideFavoriteTogglerFactory.create(builder.applicationModule, this.eventBus, schedulerProvider, favoriteStoreActionsProvider, favoriteApiProvider, this.userSession);
        this.storeListUseCase = ApplicationModule_ProvideStoreListUseCaseFactory.create(builder.applicationModule, this.eventBus, schedulerProvider, favoriteStoresRequestProvider, favoriteApiProvider, this.userSession, this.favoriteToggler);
        Provider<StoreRequest> storeRequestProvider = StoreRequestFactory.create(builder.apiModule);
        Provider<StoreDetailApi> storeDetailApiProvider = DoubleCheck.provider(ApiRepositoryFactory.create(builder.cacheModule, this.cacheManager, daoSessionProvider));
        // Kept local rather than exposed through an accessor: it pairs a store request with the
        // store detail API and a favorites request with the favorite API, and only
        // storeDetailUseCase receives it.
        Provider<CombinedFetchUseCase> combinedFetchUseCaseProvider = RepositoryFactory.create(builder.applicationModule, this.userSession, storeRequestProvider, storeDetailApiProvider, favoriteStoresRequestProvider, favoriteApiProvider);
        this.storeDetailUseCase = ScreenModelFactory.create(builder.applicationModule, this.eventBus, schedulerProvider, combinedFetchUseCaseProvider);
        Provider<CarouselRequest> carouselRequestProvider = CarouselRequestFactory.create(builder.apiModule);
        Provider<CarouselApi> carouselApiProvider = DoubleCheck.provider(ReceiptFactory.create(builder.cacheModule, this.cacheManager, daoSessionProvider));
        this.cashbackListUseCase = ApplicationModule_ProvideCashbackListUseCaseFactory.create(builder.applicationModule, this.eventBus, schedulerProvider, carouselRequestProvider, carouselApiProvider);
        // Assigned before the two search loaders because both take this Provider, and so both
        // share the one cache instance.
        this.visitedStoreCache = DoubleCheck.provider(ApiSessionFactory.create(builder.cacheModule, this.cacheManager, daoSessionProvider));
        this.searchStoreListLoader = ControllerFactory.create(builder.applicationModule, this.eventBus, schedulerProvider, this.visitedStoreCache);
        this.searchLoader = PresenterFactory.create(builder.applicationModule, this.eventBus, schedulerProvider, this.visitedStoreCache);
    }

    /**
     * This accessor exposes the EventBus singleton.
     */
    @Override
    public EventBus eventBus() {
        return this.eventBus.get();
    }

    /**
     * Returns the same UserSession on every call for a given component.
     */
    @Override
    public UserSession userSession() {
        return this.userSession.get();
    }

    @Override
    public CacheManager cacheManager() {
        return this.cacheManager.get();
    }

    @Override
    public VisitedStoreCache visitedStoreCache() {
        return this.visitedStoreCache.get();
    }

    /**
     * This and the accessors after it, apart from visitedStoreCache, return objects from unscoped
     * Providers. Whether two calls yield the same object is up to the factory and module behind
     * the Provider.
     */
    @Override
    public HomeUseCase homeUseCase() {
        return this.homeUseCase.get();
    }

    @Override
    public OfferListUseCase offerListUseCase() {
        return this.offerListUseCase.get();
    }

    @Override
    public ItemMapUseCase itemMapUseCase() {
        return this.itemMapUseCase.get();
    }

    @Override
    public LongKeyStoreListLoader longKeyStoreListLoader() {
        return this.longKeyStoreListLoader.get();
    }

    @Override
    public SyncCredentialsLookupUseCase syncCredentialsLookupUseCase() {
        return this.syncCredentialsLookupUseCase.get();
    }

    @Override
    public SyncKeyLookupUseCase syncKeyLookupUseCase() {
        return this.syncKeyLookupUseCase.get();
    }

    @Override
    public SyncLookupUseCase syncLookupUseCase() {
        return this.syncLookupUseCase.get();
    }

    @Override
    public StoreCredentialsLookupUseCase storeCredentialsLookupUseCase() {
        return this.storeCredentialsLookupUseCase.get();
    }

    @Override
    public StoreKeyLookupUseCase storeKeyLookupUseCase() {
        return this.storeKeyLookupUseCase.get();
    }

    @Override
    public StoreLookupUseCase storeLookupUseCase() {
        return this.storeLookupUseCase.get();
    }

    @Override
    public LookupUseCase lookupUseCase() {
        return this.lookupUseCase.get();
    }

    @Override
    public CashbackDetailUseCase cashbackDetailUseCase() {
        return this.cashbackDetailUseCase.get();
    }

    @Override
    public StoreDetailListUseCase storeDetailListUseCase() {
        return this.storeDetailListUseCase.get();
    }

    @Override
    public StringKeyStoreListLoader stringKeyStoreListLoader() {
        return this.stringKeyStoreListLoader.get();
    }

    @Override
    public StoredValueUseCase storedValueUseCase() {
        return this.storedValueUseCase.get();
    }

    @Override
    public StoreListUseCase storeListUseCase() {
        return this.storeListUseCase.get();
    }

    @Override
    public FavoriteToggler favoriteToggler() {
        return this.favoriteToggler.get();
    }

    @Override
    public StoreDetailUseCase storeDetailUseCase() {
        return this.storeDetailUseCase.get();
    }

    @Override
    public CashbackListUseCase cashbackListUseCase() {
        return this.cashbackListUseCase.get();
    }

    @Override
    public SearchStoreListLoader searchStoreListLoader() {
        return this.searchStoreListLoader.get();
    }

    @Override
    public SearchLoader searchLoader() {
        return this.searchLoader.get();
    }

    /**
     * Only appModule has a setter. cacheModule, apiModule and applicationModule are always
     * default-constructed inside build().
     */
    public static final class Builder {
        private AppModule appModule;
        private CacheModule cacheModule;
        private ApiModule apiModule;
        private ApplicationModule applicationModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            // A null argument throws a NullPointerException immediately, not later in build().
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Throws IllegalStateException if appModule was never called. Every call to build()
         * produces a separate graph with its own singletons.
         */
        public ApplicationComponent build() {
            if (this.appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            } else {
                // The defaults are stored in the builder's own fields. A second build() on the
                // same Builder reuses those module instances, yet gets a component with separate
                // DoubleCheck singletons.
                if (this.cacheModule == null) {
                    this.cacheModule = new CacheModule();
                }

                if (this.apiModule == null) {
                    this.apiModule = new ApiModule();
                }

                if (this.applicationModule == null) {
                    this.applicationModule = new ApplicationModule();
                }

                return new AppComponent(this);
            }
        }
    }
}
