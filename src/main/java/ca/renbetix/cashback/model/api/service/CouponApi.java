package ca.renbetix.cashback.model.api.service;

import ca.renbetix.cashback.model.api.base.CacheManager;
import ca.renbetix.cashback.model.api.base.DaoApi;
import ca.renbetix.cashback.model.data.CouponDao;
import ca.renbetix.cashback.model.data.OfferWindow;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The Long parameter is the store id: it varies the cache key and filters the query.
 */
public class CouponApi extends DaoApi<OfferWindow, Long, CouponDao> {
    public CouponApi(CacheManager cacheManager, CouponDao couponDao) {
        super(cacheManager, couponDao);
    }

    @Override
    protected QueryBuilder<OfferWindow> applyFilter(QueryBuilder<OfferWindow> builder, Long storeId) {
        return builder.where(CouponDao.Properties.StoreId.eq(storeId));
    }
}
