/*
 * Binds the carousel table to DaoApi with no filter; the Void parameter can only be null, so the
 * cache key is the bare class name.
 */
package ca.renbetix.cashback.model.api.service;

import ca.renbetix.cashback.model.api.base.CacheManager;
import ca.renbetix.cashback.model.api.base.DaoApi;
import ca.renbetix.cashback.model.data.CarouselDao;
import ca.renbetix.cashback.model.data.CarouselItem;

public class CarouselApi extends DaoApi<CarouselItem, Void, CarouselDao> {
    public CarouselApi(CacheManager cacheManager, CarouselDao carouselDao) {
        super(cacheManager, carouselDao);
    }
}
