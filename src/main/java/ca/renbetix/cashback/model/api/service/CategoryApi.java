/*
 * Binds the category table to DaoApi with no filter; the Void parameter can only be null, so the
 * cache key is the bare class name.
 */
package ca.renbetix.cashback.model.api.service;

import ca.renbetix.cashback.model.api.base.CacheManager;
import ca.renbetix.cashback.model.api.base.DaoApi;
import ca.renbetix.cashback.model.data.CategoryDao;
import ca.renbetix.cashback.model.data.IdTitleRecord;

public class CategoryApi extends DaoApi<IdTitleRecord, Void, CategoryDao> {
    public CategoryApi(CacheManager cacheManager, CategoryDao categoryDao) {
        super(cacheManager, categoryDao);
    }
}
