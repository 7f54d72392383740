package ca.renbetix.cashback.model.api.service;

import ca.renbetix.cashback.model.api.base.CacheManager;
import ca.renbetix.cashback.model.api.base.DaoApi;
import ca.renbetix.cashback.model.data.CouponDao;
import ca.renbetix.cashback.model.data.OfferWindow;

/**
 * The Long parameter only varies the cache key; no filter is applied to the query.
 */
public class CouponApi extends DaoApi<OfferWindow, Long, CouponDao> {
    public CouponApi(CacheManager cacheManager, CouponDao couponDao) {
        super(cacheManager, couponDao);
    }
}
