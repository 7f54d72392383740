/*
 * Builds one database session that holds a DAO for each of eight entity tables, all sharing the
 * Database passed to the superclass. The constructor copies each DAO's template DaoConfig out of
 * the given map and gives the copy an identity scope of the requested type. It then builds each
 * DAO on its copy with this session as owner, and registers it under its entity class so the base
 * session's class-keyed entity methods can find it. Callers reach the DAOs through the getters,
 * which return the instances made here.
 */
package ca.renbetix.cashback.model.data;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

  private final CacheDao cacheDao;

  private final CarouselDao carouselDao;

  private final CategoryDao categoryDao;

  private final CouponDao couponDao;

  private final DealDao dealDao;

  private final FavoriteDao favoriteDao;

  private final StoreDao storeDao;

  private final VisitedStoreDao visitedStoreDao;

  private final DaoConfig cacheConfig;

  private final DaoConfig carouselConfig;

  private final DaoConfig categoryConfig;

  private final DaoConfig couponConfig;

  private final DaoConfig dealConfig;

  private final DaoConfig favoriteConfig;

  private final DaoConfig storeConfig;

  private final DaoConfig visitedStoreConfig;

  public DaoSession(Database db, IdentityScopeType type, Map<Class<?
      extends AbstractDao<?, ?>>, DaoConfig>
      daoConfigMap) {
    super(db);

    // Cloning keeps the identity scope created on the next line private to this session, and the
    // map's config stays a template for other sessions. If the map lacks any of the eight DAO
    // classes, get returns null and the constructor fails with a NullPointerException.
    cacheConfig = daoConfigMap.get(CacheDao.class).clone();
    cacheConfig.initIdentityScope(type);

    carouselConfig = daoConfigMap.get(CarouselDao.class).clone();
    carouselConfig.initIdentityScope(type);

    categoryConfig = daoConfigMap.get(CategoryDao.class).clone();
    categoryConfig.initIdentityScope(type);

    couponConfig = daoConfigMap.get(CouponDao.class).clone();
    couponConfig.initIdentityScope(type);

    dealConfig = daoConfigMap.get(DealDao.class).clone();
    dealConfig.initIdentityScope(type);

    favoriteConfig = daoConfigMap.get(FavoriteDao.class).clone();
    favoriteConfig.initIdentityScope(type);

    storeConfig = daoConfigMap.get(StoreDao.class).clone();
    storeConfig.initIdentityScope(type);

    visitedStoreConfig = daoConfigMap.get(VisitedStoreDao.class).clone();
    visitedStoreConfig.initIdentityScope(type);

    // The configs must be prepared first because each DAO is built on its config, and passing this
    // lets each DAO reach back to the session.
    cacheDao = new CacheDao(cacheConfig, this);
    carouselDao = new CarouselDao(carouselConfig, this);
    categoryDao = new CategoryDao(categoryConfig, this);
    couponDao = new CouponDao(couponConfig, this);
    dealDao = new DealDao(dealConfig, this);
    favoriteDao = new FavoriteDao(favoriteConfig, this);
    storeDao = new StoreDao(storeConfig, this);
    visitedStoreDao = new VisitedStoreDao(visitedStoreConfig, this);

    // Registration maps each entity class to its DAO for the base session's class-keyed insert,
    // load and delete calls; an entity class not registered here cannot use those calls.
    registerDao(DatedEntry.class, cacheDao);
    registerDao(CarouselItem.class, carouselDao);
    registerDao(IdTitleRecord.class, categoryDao);
    registerDao(OfferWindow.class, couponDao);
    registerDao(Deal.class, dealDao);
    registerDao(Favorite.class, favoriteDao);
    registerDao(Store.class, storeDao);
    registerDao(VisitedStore.class, visitedStoreDao);
  }
  
  /**
   * Each getter returns the DAO built in the constructor, so every caller shares that DAO and its
   * identity scope.
   */
  public CacheDao getCacheDao() {
    return cacheDao;
  }

  public CarouselDao getCarouselDao() {
    return carouselDao;
  }

  public CategoryDao getCategoryDao() {
    return categoryDao;
  }

  public CouponDao getCouponDao() {
    return couponDao;
  }

  public DealDao getDealDao() {
    return dealDao;
  }

  public FavoriteDao getFavoriteDao() {
    return favoriteDao;
  }

  public StoreDao getStoreDao() {
    return storeDao;
  }

  public VisitedStoreDao getVisitedStoreDao() {
    return visitedStoreDao;
  }

}
