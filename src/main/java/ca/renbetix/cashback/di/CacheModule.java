/*
 * Declares how the cache-backed API objects are built. A CacheManager wraps the CacheDao, and each
 * API is then constructed from that CacheManager plus, for most of them, one DAO taken from the
 * shared DaoSession. Every method is marked @Singleton. The factory classes in this package call
 * several of these methods, passing dependencies in parameter order.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.request.VisitedStoreCache;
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
import ca.renbetix.cashback.model.data.CacheDao;
import ca.renbetix.cashback.model.data.DaoSession;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class CacheModule {
    /**
     * Provides the CacheManager that every other binding depends on. CacheApiFactory calls this
     * method.
     */
    @Provides
    @Singleton
    public CacheManager provideCacheManager(CacheDao dao) {
        return new CacheManager(dao);
    }

    /**
     * DealApi takes its DAO from the shared DaoSession. CouponFactory calls this method.
     */
    @Provides
    @Singleton
    public DealApi provideDealApi(CacheManager cacheManager, DaoSession daoSession) {
        return new DealApi(cacheManager, daoSession.getDealDao());
    }

    /**
     * UserApi, BalanceApi and ConfigApi need only the CacheManager and no DAO.
     */
    @Provides
    @Singleton
    public UserApi provideUserApi(CacheManager cacheManager) {
        return new UserApi(cacheManager);
    }

    @Provides
    @Singleton
    public BalanceApi provideBalanceApi(CacheManager cacheManager) {
        // OfferFactory calls this method.
        return new BalanceApi(cacheManager);
    }

    @Provides
    @Singleton
    public StoreListApi provideStoreListApi(CacheManager cacheManager, DaoSession daoSession) {
        // StoreListApi and StoreDetailApi are both given the store DAO from the session.
        return new StoreListApi(cacheManager, daoSession.getStoreDao());
    }

    @Provides
    @Singleton
    public ConfigApi provideConfigApi(CacheManager cacheManager) {
        // CacheStoreFactory calls this method.
        return new ConfigApi(cacheManager);
    }

    @Provides
    @Singleton
    public CategoryApi provideCategoryApi(CacheManager cacheManager, DaoSession daoSession) {
        // AccountFactory calls this method, passing the cache manager first and the session
        // second.
        return new CategoryApi(cacheManager, daoSession.getCategoryDao());
    }

    @Provides
    @Singleton
    public CouponApi provideCouponApi(CacheManager cacheManager, DaoSession daoSession) {
        // TransactionFactory calls this method. The coupon DAO comes from the same session as the
        // deal and favorite DAOs.
        return new CouponApi(cacheManager, daoSession.getCouponDao());
    }

    @Provides
    @Singleton
    public FavoriteApi provideFavoriteApi(CacheManager cacheManager, DaoSession daoSession) {
        // HistoryFactory calls this method, with providers for both arguments.
        return new FavoriteApi(cacheManager, daoSession.getFavoriteDao());
    }

    @Provides
    @Singleton
    public StoreDetailApi provideStoreDetailApi(CacheManager cacheManager, DaoSession daoSession) {
        return new StoreDetailApi(cacheManager, daoSession.getStoreDao());
    }

    @Provides
    @Singleton
    public CarouselApi provideCarouselApi(CacheManager cacheManager, DaoSession daoSession) {
        // ReceiptFactory calls this method.
        return new CarouselApi(cacheManager, daoSession.getCarouselDao());
    }

    @Provides
    @Singleton
    public VisitedStoreCache provideVisitedStoreCache(CacheManager cacheManager, DaoSession daoSession) {
        // VisitedStoreCache is built the same way as the API objects and takes the visited-store
        // DAO. ControllerFactory and PresenterFactory take a VisitedStoreCache from a provider.
        return new VisitedStoreCache(cacheManager, daoSession.getVisitedStoreDao());
    }
}
