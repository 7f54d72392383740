/*
 * Lists stores from StoreDao, optionally narrowed to one category through the Long parameter.
 */
package ca.renbetix.cashback.model.api.service;

import ca.renbetix.cashback.model.api.base.CacheManager;
import ca.renbetix.cashback.model.api.base.DaoApi;
import ca.renbetix.cashback.model.data.Store;
import ca.renbetix.cashback.model.data.StoreDao;

import org.greenrobot.greendao.query.QueryBuilder;

public class StoreListApi extends DaoApi<Store, Long, StoreDao> {
    public StoreListApi(CacheManager cacheManager, StoreDao storeDao) {
        super(cacheManager, storeDao);
    }

    @Override
    protected QueryBuilder<Store> applyFilter(QueryBuilder<Store> builder, Long categoryId) {
        // Null means no filter, so load returns every store and store, through replaceAll, deletes
        // every store before inserting the new list.
        return categoryId != null ? builder.where(StoreDao.Properties.categoryIdProperty.eq(categoryId)) : builder;
    }
}
