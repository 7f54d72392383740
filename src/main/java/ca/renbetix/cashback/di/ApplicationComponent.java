/*
 * Lists the objects the graph hands to the rest of the app: shared state such as the event bus,
 * user session and caches, and the use cases and loaders behind each screen. Each method is a
 * provision method with no arguments, so callers take what it returns instead of building these
 * objects. Which module backs each type is decided by the implementing component.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.data.cashback.CashbackDetailUseCase;
import ca.renbetix.cashback.data.cashbacklist.CashbackListUseCase;
import ca.renbetix.cashback.data.favorites.FavoriteToggler;
import ca.renbetix.cashback.data.favorites.StoreListUseCase;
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
import ca.renbetix.cashback.model.api.base.CacheManager;
import ca.renbetix.cashback.model.api.request.VisitedStoreCache;
import ca.renbetix.cashback.model.session.UserSession;

/**
 * The application's object graph, as TheApplication and the screens reach it. AppComponent is its
 * implementation, built from AppModule, CacheModule, ApiModule and ApplicationModule.
 */
public interface ApplicationComponent {
    EventBus eventBus();

    UserSession userSession();

    CacheManager cacheManager();

    /**
     * VisitedStoreCache comes from CacheModule.provideVisitedStoreCache, which needs a
     * CacheManager and a DaoSession.
     */
    VisitedStoreCache visitedStoreCache();

    HomeUseCase homeUseCase();

    OfferListUseCase offerListUseCase();

    ItemMapUseCase itemMapUseCase();

    /**
     * The long-key and string-key store list loaders are separate types, and each is requested
     * through its own method.
     */
    LongKeyStoreListLoader longKeyStoreListLoader();

    /**
     * The sync lookup use cases here and the store ones below form matching sets of three: a
     * credentials lookup, a key lookup and a plain lookup.
     */
    SyncCredentialsLookupUseCase syncCredentialsLookupUseCase();

    SyncKeyLookupUseCase syncKeyLookupUseCase();

    SyncLookupUseCase syncLookupUseCase();

    StoreCredentialsLookupUseCase storeCredentialsLookupUseCase();

    StoreKeyLookupUseCase storeKeyLookupUseCase();

    StoreLookupUseCase storeLookupUseCase();

    LookupUseCase lookupUseCase();

    CashbackDetailUseCase cashbackDetailUseCase();

    StoreDetailListUseCase storeDetailListUseCase();

    StringKeyStoreListLoader stringKeyStoreListLoader();

    StoredValueUseCase storedValueUseCase();

    StoreListUseCase storeListUseCase();

    FavoriteToggler favoriteToggler();

    StoreDetailUseCase storeDetailUseCase();

    CashbackListUseCase cashbackListUseCase();

    SearchStoreListLoader searchStoreListLoader();

    SearchLoader searchLoader();
}
