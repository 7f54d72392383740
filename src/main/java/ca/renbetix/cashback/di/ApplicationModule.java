/*
 * Builds the app's use cases and loaders for Dagger, one object graph per @Provides call, from
 * injected collaborators such as the event bus, scheduler provider, user session, request objects
 * and API services. Most providers wrap a request and its API in a NetworkFirstRepository, hand it
 * to a fetch use case, and pair that with a Mapper that turns the fetched model list into screen
 * items. Some inputs are composite: the profile-and-balance fetch use case made here is injected
 * back into the home and cashback-detail providers, and the favorite toggler is injected into the
 * favorites list provider. The module keeps no fields, so each provider depends only on its
 * arguments and builds new repositories and mappers every time it runs.
 */
package ca.renbetix.cashback.di;

import android.support.v4.util.Pair;
import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.Mapper;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.data.cashback.CashbackDetailUseCase;
import ca.renbetix.cashback.data.cashbacklist.CashbackListMapper;
import ca.renbetix.cashback.data.cashbacklist.CashbackListUseCase;
import ca.renbetix.cashback.data.combined.CombinedFetchUseCase;
import ca.renbetix.cashback.data.combined.ProfileFetchUseCase;
import ca.renbetix.cashback.repository.CacheFirstRepository;
import ca.renbetix.cashback.repository.FallbackRepository;
import ca.renbetix.cashback.repository.NetworkFirstRepository;
import ca.renbetix.cashback.data.fetch.source.DataSource;
import ca.renbetix.cashback.data.fetch.source.FetchResult;
import ca.renbetix.cashback.data.fetch.usecase.CachedFetchUseCase;
import ca.renbetix.cashback.data.fetch.usecase.FetchUseCase;
import ca.renbetix.cashback.data.fetch.usecase.SourceFetchUseCase;
import ca.renbetix.cashback.data.home.HomeUseCase;
import ca.renbetix.cashback.lookup.LookupUseCase;
import ca.renbetix.cashback.lookup.store.StoreCredentialsLookupUseCase;
import ca.renbetix.cashback.lookup.store.StoreKeyLookupUseCase;
import ca.renbetix.cashback.lookup.store.StoreLookupUseCase;
import ca.renbetix.cashback.lookup.sync.SyncCredentialsLookupUseCase;
import ca.renbetix.cashback.lookup.sync.SyncKeyLookupUseCase;
import ca.renbetix.cashback.lookup.sync.SyncLookupUseCase;
import ca.renbetix.cashback.data.maplist.ItemMapUseCase;
import ca.renbetix.cashback.data.maplist.ItemMapper;
import ca.renbetix.cashback.data.offers.OfferListUseCase;
import ca.renbetix.cashback.data.offers.OfferMapper;
import ca.renbetix.cashback.data.preference.StoredValueUseCase;
import ca.renbetix.cashback.mapper.search.SearchItemMapper;
import ca.renbetix.cashback.mapper.search.SearchLoader;
import ca.renbetix.cashback.mapper.search.SearchStoreListLoader;
import ca.renbetix.cashback.data.storedetail.StoreDetailListUseCase;
import ca.renbetix.cashback.data.storedetail.StoreDetailMapper;
import ca.renbetix.cashback.data.storedetail.StoreDetailStateMapper;
import ca.renbetix.cashback.data.storedetail.StoreDetailUseCase;
import ca.renbetix.cashback.data.favorites.FavoriteToggler;
import ca.renbetix.cashback.data.favorites.StoreListUseCase;
import ca.renbetix.cashback.data.favorites.StoreMapper;
import ca.renbetix.cashback.mapper.stores.LongKeyStoreListLoader;
import ca.renbetix.cashback.mapper.stores.StoreItemMapper;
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
import ca.renbetix.cashback.model.data.Balance;
import ca.renbetix.cashback.model.data.CarouselItem;
import ca.renbetix.cashback.model.data.Deal;
import ca.renbetix.cashback.model.data.Favorite;
import ca.renbetix.cashback.model.data.IdTitleRecord;
import ca.renbetix.cashback.model.data.OfferWindow;
import ca.renbetix.cashback.model.data.Store;
import ca.renbetix.cashback.model.data.UserProfile;
import ca.renbetix.cashback.model.data.VisitedStore;
import ca.renbetix.cashback.model.session.UserSession;
import ca.renbetix.cashback.presentation.auth.common.AuthUtils;
import ca.renbetix.cashback.presentation.profile.CashbackDetail;
import ca.renbetix.cashback.presentation.categories.item.CategoryItem;
import ca.renbetix.cashback.presentation.coupons.adapter.Coupon;
import ca.renbetix.cashback.presentation.home.deal.DealItem;
import ca.renbetix.cashback.presentation.home.favorites.item.FavoriteItem;
import ca.renbetix.cashback.presentation.main.HomeState;
import ca.renbetix.cashback.presentation.storedetail.coupons.item.CouponItem;
import ca.renbetix.cashback.presentation.storedetail.state.StoreDetailState;
import ca.renbetix.cashback.presentation.stores.item.StoreItem;
import ca.renbetix.cashback.presentation.stores.search.result.SearchResultItem;
import ca.renbetix.cashback.presentation.stores.search.result.StoreList;
import dagger.Module;
import dagger.Provides;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Has no state of its own; Dagger reaches each method through a per-method factory that resolves
 * the arguments from providers and rejects a null result.
 */
@Module
public class ApplicationModule {

    /**
     * Each lookup provider pairs one auth request object with the event bus and scheduler
     * provider; this one takes the password login request.
     */
    @Provides
    public StoreLookupUseCase provideStoreLookupUseCase(EventBus eventBus, SchedulerProvider schedulerProvider,
                                                         UserSession userSession, LoginWithPasswordRequest request) {
        // The constructor takes the request before the session, the reverse of this method's
        // parameter order; every lookup provider below that also takes a session passes its
        // arguments in this same order.
        return new StoreLookupUseCase(eventBus, schedulerProvider, request, userSession);
    }

    /**
     * Same wiring as the password lookup, but built on the social login request.
     */
    @Provides
    public StoreKeyLookupUseCase provideStoreKeyLookupUseCase(EventBus eventBus, SchedulerProvider schedulerProvider,
                                                               UserSession userSession, LoginWithSocialRequest request) {
        return new StoreKeyLookupUseCase(eventBus, schedulerProvider, request, userSession);
    }

    /**
     * Same wiring again, built on the ApiCredentialsLookup request.
     */
    @Provides
    public StoreCredentialsLookupUseCase provideStoreCredentialsLookupUseCase(EventBus eventBus, SchedulerProvider schedulerProvider,
                                                                              UserSession userSession, ApiCredentialsLookup request) {
        return new StoreCredentialsLookupUseCase(eventBus, schedulerProvider, request, userSession);
    }

    /**
     * The only lookup provider without a UserSession: it passes just the password recovery request
     * with the event bus and scheduler provider.
     */
    @Provides
    public LookupUseCase provideLookupUseCase(EventBus eventBus, SchedulerProvider schedulerProvider,
                                              PasswordRecoveryRequest request) {
        return new LookupUseCase(eventBus, schedulerProvider, request);
    }

    /**
     * Registration counterpart of the lookups above, built on the email registration request.
     */
    @Provides
    public SyncLookupUseCase provideSyncLookupUseCase(EventBus eventBus, SchedulerProvider schedulerProvider,
                                                       UserSession userSession, EmailRegistrationRequest request) {
        return new SyncLookupUseCase(eventBus, schedulerProvider, request, userSession);
    }

    /**
     * Built on the social registration request, with the same request-then-session order.
     */
    @Provides
    public SyncKeyLookupUseCase provideSyncKeyLookupUseCase(EventBus eventBus, SchedulerProvider schedulerProvider,
                                                             UserSession userSession, SocialRegistrationRequest request) {
        return new SyncKeyLookupUseCase(eventBus, schedulerProvider, request, userSession);
    }

    /**
     * Built on the ApiCredentialsSync request, with the same request-then-session order.
     */
    @Provides
    public SyncCredentialsLookupUseCase provideSyncCredentialsLookupUseCase(EventBus eventBus, SchedulerProvider schedulerProvider,
                                                                             UserSession userSession, ApiCredentialsSync request) {
        return new SyncCredentialsLookupUseCase(eventBus, schedulerProvider, request, userSession);
    }

    /**
     * The Void type argument means this fetch takes no query value; the result is one FetchResult
     * holding the profile and the balance as a Pair.
     */
    @Provides
    public FetchUseCase<FetchResult<Pair<UserProfile, Balance>>, Void> provideProfileFetchUseCase(UserSession userSession,
                                                                                                  ProfileRequest profileRequest, UserApi userApi, CashbackSummaryRequest balanceRequest, BalanceApi balanceApi) {
        // Profile and balance each get their own network-first source, one over UserApi and one
        // over BalanceApi, and ProfileFetchUseCase combines them with the session.
        NetworkFirstRepository profileSource = new NetworkFirstRepository<>(profileRequest, userApi);
        NetworkFirstRepository balanceSource = new NetworkFirstRepository<>(balanceRequest, balanceApi);
        // The returned use case is the input that provideHomeUseCase and
        // provideCashbackDetailUseCase take, so both screens are built from the same Pair shape.
        return new ProfileFetchUseCase(profileSource, balanceSource, userSession);
    }

    @Provides
    public StoredValueUseCase provideStoredValueUseCase(EventBus eventBus, SchedulerProvider schedulerProvider,
                                                         AppConfigRequest request, ConfigApi configApi, UserSession userSession) {
        // ConfigApi serves twice: it backs this repository, and it is also passed directly to
        // StoredValueUseCase below.
        NetworkFirstRepository dataSource = new NetworkFirstRepository<>(request, configApi);
        SourceFetchUseCase fetchUseCase = new SourceFetchUseCase<>(dataSource);
        // The use case receives the fetch use case, the raw ConfigApi and the session, so it can
        // read config through the repository path or straight from the API object.
        return new StoredValueUseCase(eventBus, schedulerProvider, fetchUseCase, configApi, userSession);
    }

    @Provides
    public CashbackListUseCase provideCashbackListUseCase(EventBus eventBus, SchedulerProvider schedulerProvider,
                                                           CarouselRequest carouselRequest, CarouselApi carouselApi) {
        // Carousel items are fetched network-first through the carousel request and API, then
        // wrapped in a plain SourceFetchUseCase.
        NetworkFirstRepository dataSource = new NetworkFirstRepository<>(carouselRequest, carouselApi);
        SourceFetchUseCase fetchUseCase = new SourceFetchUseCase<>(dataSource);
        // Per-item mapper from a carousel entry to a deal item; it is declared final so the
        // anonymous class below can capture it.
        final Mapper<CarouselItem, DealItem> cashbackListMapper = new CashbackListMapper(eventBus);
        // The use case expects a mapper over whole lists, so this adapter lifts the per-item
        // mapper by delegating to its mapList.
        Mapper<List<CarouselItem>, List<DealItem>> mapper = new Mapper<List<CarouselItem>, List<DealItem>>() {
            @Override
            public List<DealItem> map(List<CarouselItem> source) {
                return cashbackListMapper.mapList(source);
            }
        };
        return new CashbackListUseCase(eventBus, schedulerProvider, fetchUseCase, mapper);
    }

    @Provides
    public ItemMapUseCase provideItemMapUseCase(EventBus eventBus, SchedulerProvider schedulerProvider,
                                                 CategoriesRequest categoriesRequest, CategoryApi categoryApi) {
        // Categories arrive as one flat list of records in which a parent id links each child to
        // its top-level record.
        NetworkFirstRepository dataSource = new NetworkFirstRepository<>(categoriesRequest, categoryApi);
        SourceFetchUseCase fetchUseCase = new SourceFetchUseCase<>(dataSource);
        Mapper<List<IdTitleRecord>, Map<CategoryItem, List<CategoryItem>>> mapper = new
                Mapper<List<IdTitleRecord>, Map<CategoryItem, List<CategoryItem>>>() {
                    // Builds a two-level category map in title order; the sort writes into the
                    // list it was given, so the caller's fetched list is reordered as well.
                    @Override
                    public Map<CategoryItem, List<CategoryItem>> map(List<IdTitleRecord> source) {
                        // Sorts in place on the whole title, ignoring case.
                        Collections.sort(source, (lhs, rhs) -> lhs.getTitle().compareToIgnoreCase(rhs.getTitle()));
                        // Collects the top-level records, already in sorted order; a parent id of
                        // 0 is what marks a record as top-level.
                        List<IdTitleRecord> keySet = new LinkedList<>();
                        for (IdTitleRecord record : source) {
                            if (record.getParentId() == 0) {
                                keySet.add(record);
                            }
                        }
                        // A LinkedHashMap keeps the keys in the order they are put, which is the
                        // case-insensitive title order from the sort.
                        Map<CategoryItem, List<CategoryItem>> categoryMap = new LinkedHashMap<>();
                        // One ItemMapper is created per map call and reused for every key and
                        // child list in that call.
                        ItemMapper keyMapper = new ItemMapper(eventBus);
                        // Each top-level record scans the whole sorted list once, so the cost
                        // grows with parents times records, and children keep title order inside
                        // each group.
                        for (IdTitleRecord key : keySet) {
                            List<IdTitleRecord> valueList = new LinkedList<>();
                            // Extract list for the parent category from the source set
                            for (IdTitleRecord record : source) {
                                if (record.getParentId() == key.getId()) {
                                    valueList.add(record);
                                }
                            }
                            // Example: Food(1,0), auto(2,0), Bakery(3,1), Tires(4,2) sort to auto,
                            // Bakery, Food, Tires, giving auto→[Tires] then Food→[Bakery]. A
                            // top-level record with no children maps to an empty list, and a
                            // record whose parent id matches no top-level id is left out.
                            categoryMap.put(keyMapper.map(key), keyMapper.mapList(valueList));
                        }
                        return categoryMap;
                    }
                };
        return new ItemMapUseCase(eventBus, schedulerProvider, fetchUseCase, mapper);
    }

    @Provides
    public CombinedFetchUseCase provideCombinedFetchUseCase(UserSession userSession, StoreRequest storeRequest,
                                                             StoreDetailApi storeDetailApi, FavoriteStoresRequest favoriteStoresRequest,
                                                             FavoriteApi favoriteApi) {
        // Store details and the favorite-stores list each get their own network-first source.
        NetworkFirstRepository storeSource = new NetworkFirstRepository<>(storeRequest, storeDetailApi);
        NetworkFirstRepository favoriteSource = new NetworkFirstRepository<>(favoriteStoresRequest, favoriteApi);
        // CombinedFetchUseCase merges the two sources with the session; provideStoreDetailUseCase
        // takes it and maps the result as a Pair of Store and Favorite.
        return new CombinedFetchUseCase(storeSource, favoriteSource, userSession);
    }


    @Provides
    public OfferListUseCase provideOfferListUseCase(EventBus eventBus, SchedulerProvider schedulerProvider,
                                                     DealsRequest request, DealApi api) {
        // Deals are fetched network-first and mapped one by one into coupons.
        NetworkFirstRepository dataSource = new NetworkFirstRepository<>(request, api);
        SourceFetchUseCase useCase = new SourceFetchUseCase<>(dataSource);
        final Mapper<Deal, Coupon> offerMapper = new OfferMapper(eventBus);
        // Lifts the per-deal OfferMapper to whole lists through mapList, the same pattern as the
        // carousel mapper.
        Mapper<List<Deal>, List<Coupon>> mapper =new Mapper<List<Deal>, List<Coupon>>() {
            @Override
            public List<Coupon> map(List<Deal> source) {
                return offerMapper.mapList(source);
            }
        };
        return new OfferListUseCase(eventBus, schedulerProvider, useCase, mapper);
    }

    @Provides
    public StoreListUseCase provideStoreListUseCase(EventBus eventBus, SchedulerProvider schedulerProvider,
                                                     FavoriteStoresRequest favoriteStoresRequest, FavoriteApi favoriteApi,
                                                     UserSession userSession, FavoriteToggler favoriteToggler) {
        // Builds its own repository over the favorite-stores request, separate from the one inside
        // CombinedFetchUseCase, even though both use the same request type and API.
        NetworkFirstRepository dataSource = new NetworkFirstRepository<>(favoriteStoresRequest, favoriteApi);
        // CachedFetchUseCase gets the session and an empty list as its third argument, unlike the
        // plain SourceFetchUseCase used elsewhere.
        CachedFetchUseCase fetchUseCase = new CachedFetchUseCase<>(dataSource, userSession, Collections.emptyList());
        Mapper<List<Favorite>, List<FavoriteItem>> mapper = new Mapper<List<Favorite>, List<FavoriteItem>>() {
            @Override
            public List<FavoriteItem> map(List<Favorite> source) {
                // A new StoreMapper is built on every map call and given the injected
                // FavoriteToggler, so each mapped favorite item is tied to that toggler.
                return new StoreMapper(eventBus, favoriteToggler).mapList(source);
            }
        };
        return new StoreListUseCase(eventBus, schedulerProvider, fetchUseCase, mapper);
    }

    @Provides
    public FavoriteToggler provideFavoriteToggler(EventBus eventBus, SchedulerProvider schedulerProvider,
                                                   FavoriteStoreActions favoriteStoreActions, FavoriteApi api, UserSession userSession) {
        // Converts a Store into a Favorite field by field for the toggler to use.
        Mapper<Store, Favorite> itemMapper = new Mapper<Store, Favorite>(){
            @Override
            public Favorite map(Store source) {
                // The last argument is the store's longitude turned into text with String.valueOf,
                // not an address or postal field.
                return new Favorite(source.getId(), source.getLogoUrl(), source.getProvince(),
                                    source.getPostalCode(), source.getName(), source.getAddress(),
                                    String.valueOf(source.getLongitude()));
            }
        };
        // The toggler receives the favorite actions, the FavoriteApi, this mapper and the session;
        // provideStoreListUseCase takes the result as one of its inputs.
        return new FavoriteToggler(eventBus, schedulerProvider, favoriteStoreActions, api, itemMapper, userSession);
    }

    @Provides
    public HomeUseCase provideHomeUseCase(EventBus eventBus, SchedulerProvider schedulerProvider,
                                           FetchUseCase<FetchResult<Pair<UserProfile, Balance>>, Void> profileUseCase) {
        // Turns the profile-and-balance pair into the home screen state.
        Mapper<Pair<UserProfile, Balance>, HomeState> mapper =
                new Mapper<Pair<UserProfile, Balance>, HomeState>() {
                    @Override
                    public HomeState map(Pair<UserProfile, Balance> source) {
                        UserProfile profile = source.first;
                        String name = profile.getFullName();
                        // The last flag is true only when the full name is non-empty: a profile
                        // named "" gives false, one named "Ana Lee" gives true. Only the approved
                        // balance is passed, not the pending one.
                        return new HomeState(profile.getUserId(), name, source.second.getApproved(), !name.isEmpty());
                    }
                };
        return new HomeUseCase(eventBus, schedulerProvider, profileUseCase, mapper);
    }

    @Provides
    public CashbackDetailUseCase provideCashbackDetailUseCase(EventBus eventBus, SchedulerProvider schedulerProvider,
                                                               FetchUseCase<FetchResult<Pair<UserProfile, Balance>>, Void> profileUseCase,
                                                               ConfigApi config) {
        // Turns the same profile-and-balance pair into the cashback detail, using both pending and
        // approved amounts plus the email.
        Mapper<Pair<UserProfile, Balance>, CashbackDetail> mapper
                = new Mapper<Pair<UserProfile, Balance>, CashbackDetail>() {
            @Override
            public CashbackDetail map(Pair<UserProfile, Balance> source) {
                UserProfile profile = source.first;
                Balance balance = source.second;
                String name = profile.getFullName();
                // The country domain is worked out from the config's base URL on each map call,
                // not once when the provider runs.
                String domain = AuthUtils.getCountryDomain(config.getBaseUrl());
                return new CashbackDetail(profile.getUserId(), name, balance.getPending(),
                        balance.getApproved(), profile.getEmail(), domain);
            }
        };
        return new CashbackDetailUseCase(eventBus, schedulerProvider, profileUseCase, mapper);
    }

    @Provides
    public StoreDetailListUseCase provideStoreDetailListUseCase(EventBus eventBus, SchedulerProvider schedulerProvider,
                                                                 CouponsRequest request, CouponApi api) {
        // Store coupons are fetched network-first and mapped item by item into coupon items
        // through StoreDetailMapper.
        NetworkFirstRepository dataSource = new NetworkFirstRepository<>(request, api);
        SourceFetchUseCase fetchUseCase = new SourceFetchUseCase<>(dataSource);
        final Mapper<OfferWindow, CouponItem> storeDetailMapper = new StoreDetailMapper(eventBus);
        Mapper<List<OfferWindow>, List<CouponItem>> mapper = new Mapper<List<OfferWindow>, List<CouponItem>>() {
            @Override
            public List<CouponItem> map(List<OfferWindow> source) {
                return storeDetailMapper.mapList(source);
            }
        };
        return new StoreDetailListUseCase(eventBus, schedulerProvider, fetchUseCase, mapper);
    }

    @Provides
    public StoreDetailUseCase provideStoreDetailUseCase(EventBus eventBus, SchedulerProvider schedulerProvider,
                                                         CombinedFetchUseCase storeDetailFetchUseCase) {
        // A new StoreDetailStateMapper is made on every map call; this wrapper only forwards the
        // Pair of Store and Favorite to it.
        Mapper<Pair<Store, Favorite>, StoreDetailState> mapper =
                new Mapper<Pair<Store, Favorite>, StoreDetailState>() {
                    @Override
                    public StoreDetailState map(Pair<Store, Favorite> source) {
                        return new StoreDetailStateMapper().map(source);
                    }
                };
        // Reuses the injected CombinedFetchUseCase rather than building its own sources.
        return new StoreDetailUseCase(eventBus, schedulerProvider, storeDetailFetchUseCase, mapper);
    }

    @Provides
    public StringKeyStoreListLoader provideStringKeyStoreListLoader(EventBus eventBus, SchedulerProvider schedulerProvider,
                                                                     StoresByCategoryRequest request) {
        // Stores by category use a FallbackRepository built from the request and an empty list,
        // with no API object and no network-first wrapper.
        DataSource dataSource = new FallbackRepository<>(request, Collections.emptyList());
        Mapper<List<Store>, List<StoreItem>> mapper = new Mapper<List<Store>, List<StoreItem>>(){
            @Override
            public List<StoreItem> map(List<Store> source) {
                return new StoreItemMapper(eventBus).mapList(source);
            }
        };
        // Written inline instead of a SourceFetchUseCase: execute forwards the query string
        // unchanged to the repository's fetch.
        FetchUseCase<FetchResult<List<Store>>, String> useCase = new FetchUseCase<FetchResult<List<Store>>, String>() {
            @Override
            public rx.Observable<FetchResult<List<Store>>> execute(String query) {
                return dataSource.fetch(query);
            }
        };
        // The string-keyed loader and the long-keyed loader below share the same
        // Store-to-StoreItem mapping and differ only in how the stores are fetched.
        return new StringKeyStoreListLoader(eventBus, schedulerProvider, useCase, mapper);
    }

    @Provides
    public LongKeyStoreListLoader provideLongKeyStoreListLoader(EventBus eventBus, SchedulerProvider schedulerProvider,
                                                                 StoresByIdRequest request, StoreListApi api) {
        // Stores by id are fetched network-first through StoreListApi.
        NetworkFirstRepository dataSource = new NetworkFirstRepository<>(request, api);
        SourceFetchUseCase fetchUseCase = new SourceFetchUseCase<>(dataSource);
        Mapper<List<Store>, List<StoreItem>> mapper = new Mapper<List<Store>, List<StoreItem>>(){
            @Override
            public List<StoreItem> map(List<Store> source) {
                // A new StoreItemMapper is created on each map call, the same as in the
                // string-keyed loader.
                return new StoreItemMapper(eventBus).mapList(source);
            }
        };
        return new LongKeyStoreListLoader(eventBus, schedulerProvider, fetchUseCase, mapper);
    }

    @Provides
    public SearchStoreListLoader provideSearchStoreListLoader(EventBus eventBus, SchedulerProvider schedulerProvider,
                                                               VisitedStoreCache visitedStoreCache) {
        // Search results come from a cache-first repository over the visited-store cache, not from
        // any API.
        CacheFirstRepository dataSource = new CacheFirstRepository<>(visitedStoreCache);
        SourceFetchUseCase fetchUseCase = new SourceFetchUseCase<>(dataSource);
        Mapper<List <VisitedStore>, List<SearchResultItem>> mapper = new Mapper<List<VisitedStore>, List<SearchResultItem>>() {
            @Override
            public List<SearchResultItem> map(List<VisitedStore> source) {
                // Maps each visited store to a search result item through a new SearchItemMapper
                // per call.
                return new SearchItemMapper(eventBus).mapList(source);
            }
        };
        return new SearchStoreListLoader(eventBus, schedulerProvider, fetchUseCase, mapper);
    }

    @Provides
    public SearchLoader provideSearchLoader(EventBus eventBus, SchedulerProvider schedulerProvider,
                                             VisitedStoreCache visitedStoreCache) {
        // Builds a second cache-first repository over the injected visited-store cache, separate
        // from the one in provideSearchStoreListLoader.
        CacheFirstRepository dataSource = new CacheFirstRepository<>(visitedStoreCache);
        SourceFetchUseCase fetchUseCase = new SourceFetchUseCase<>(dataSource);
        Mapper<List <VisitedStore>, StoreList> mapper = new Mapper<List<VisitedStore>, StoreList>() {
            @Override
            public StoreList map(List<VisitedStore> source) {
                // No per-item mapping here: the whole visited-store list is wrapped as one
                // StoreList.
                return new StoreList(source);
            }
        };
        // The cache is also passed straight to the loader, in addition to reaching it through the
        // repository.
        return new SearchLoader(eventBus, schedulerProvider, fetchUseCase, mapper, visitedStoreCache);
    }

}
