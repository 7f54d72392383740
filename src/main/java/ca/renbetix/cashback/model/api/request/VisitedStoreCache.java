/*
 * Keeps visited stores in a greenDAO table through the DaoApi base. Its query filter sorts rows by
 * dateProperty, latest first, and ignores the Void parameter. Each of the three write methods
 * wraps one DAO call in the base class hooks.
 */
package ca.renbetix.cashback.model.api.request;

import ca.renbetix.cashback.model.api.base.CacheManager;
import ca.renbetix.cashback.model.api.base.DaoApi;
import ca.renbetix.cashback.model.data.VisitedStore;
import ca.renbetix.cashback.model.data.VisitedStoreDao;

import org.greenrobot.greendao.query.QueryBuilder;

public class VisitedStoreCache extends DaoApi<VisitedStore, Void, VisitedStoreDao> {
    /**
     * Holds the same DAO that was handed to the base class, so the write methods can call it
     * directly.
     */
    private VisitedStoreDao dao;

    public VisitedStoreCache(CacheManager cacheManager, VisitedStoreDao dao) {
        super(cacheManager, dao);
        this.dao = dao;
    }

    @Override
    protected QueryBuilder applyFilter(QueryBuilder<VisitedStore> queryBuilder, Void p) {
        return queryBuilder.orderDesc(VisitedStoreDao.Properties.dateProperty);
    }

    /**
     * touch is called before each change, and notifyChanged after it.
     */
    public void clear() {
        touch(null);
        dao.deleteAll();
        notifyChanged();
    }

    public void insert(VisitedStore store) {
        touch(null);
        // insertOrReplace lets a store whose key already exists overwrite that row instead of
        // failing.
        dao.insertOrReplace(store);
        notifyChanged();
    }

    public void delete(Long id) {
        touch(null);
        dao.deleteByKey(id);
        notifyChanged();
    }
}
