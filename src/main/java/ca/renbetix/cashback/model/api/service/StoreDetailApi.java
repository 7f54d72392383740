/*
 * Loads and saves single Store rows by id through StoreDao. When saving, it keeps a category
 * already recorded for that store. Its default value is null, so callers that fall back to the
 * default must handle a missing store.
 */
package ca.renbetix.cashback.model.api.service;

import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.model.api.base.BaseApi;
import ca.renbetix.cashback.model.api.base.CacheManager;
import ca.renbetix.cashback.model.data.Store;
import ca.renbetix.cashback.model.data.StoreDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import rx.Observable;

public class StoreDetailApi extends BaseApi<Store, Long> {
    private StoreDao storeDao;

    public StoreDetailApi(CacheManager cacheManager, StoreDao storeDao) {
        super(cacheManager);
        this.storeDao = storeDao;
    }

    public Store defaultStore() {
        // getDefaultValue passes this null straight through.
        return null;
    }

    public Observable<Store> loadStore(Long storeId) {
        QueryBuilder<Store> queryBuilder = storeDao.queryBuilder();
        queryBuilder.where(StoreDao.Properties.idProperty.eq(storeId));
        // The query must find the store: on an empty list, get(0) throws inside map, and the
        // exception reaches subscribers as an error.
        return queryBuilder.rx().list().map(list -> list.get(0));
    }

    @Override
    public Observable<Store> load(Long storeId) {
        return loadStore(storeId);
    }

    public void saveStore(Store store, Long id) {
        QueryBuilder<Store> queryBuilder = storeDao.queryBuilder();
        queryBuilder.where(StoreDao.Properties.idProperty.eq(id));
        // The id argument only picks the existing row to compare against; the write below stores
        // the incoming object.
        List<Store> list = queryBuilder.list();

        if (!list.isEmpty()) {
            // Example: if the existing row has category 7 and the incoming store has 3, the store
            // is saved with 7; if the existing row has -1, the incoming 3 is kept.
            Long categoryId = list.get(0).getCategoryId();
            // Keep the category already stored for this store unless it is -1
            if (!categoryId.equals(-1L))
                store.setCategoryId(categoryId);
        }

        storeDao.insertOrReplaceInTx(store);
    }

    @Override
    public void store(Store data, Long keyId) {
        saveStore(data, keyId);
    }

    @Override
    public long getCacheDuration() {
        // Uses the same session-length lifetime as the table-backed APIs.
        return TheApplication.sessionMillis;
    }

    @Override
    public Store getDefaultValue() {
        return defaultStore();
    }
}
