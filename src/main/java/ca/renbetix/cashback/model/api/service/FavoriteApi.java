/*
 * Table-backed favorites whose add and remove write at once and then signal DaoApi, so every open
 * load re-emits.
 */
package ca.renbetix.cashback.model.api.service;

import ca.renbetix.cashback.model.api.base.CacheManager;
import ca.renbetix.cashback.model.api.base.DaoApi;
import ca.renbetix.cashback.model.data.Favorite;
import ca.renbetix.cashback.model.data.FavoriteDao;

public class FavoriteApi extends DaoApi<Favorite, String, FavoriteDao> {
    /**
     * This class keeps its own reference because DaoApi holds its DAO privately.
     */
    private FavoriteDao dao;

    public FavoriteApi(CacheManager cacheManager, FavoriteDao favoriteDao) {
        super(cacheManager, favoriteDao);
        this.dao = favoriteDao;
    }

    public void add(Favorite obj) {
        dao.insertOrReplace(obj);
        // Without this signal, subscribers would keep showing the list from before the insert.
        notifyChanged();
    }

    public void remove(Long key) {
        dao.deleteByKey(key);
        notifyChanged();
    }
}
