/*
 * Keeps one timestamp per cache key as DatedEntry rows through CacheDao: stamp writes the current
 * time, getTimestamp and hasEntry read it back, and clear wipes every key.
 */
package ca.renbetix.cashback.model.api.base;

import ca.renbetix.cashback.model.data.CacheDao;
import ca.renbetix.cashback.model.data.DatedEntry;

import java.util.Date;
import java.util.List;

public class CacheManager {
    private final CacheDao dao;

    public CacheManager(CacheDao dao) {
        this.dao = dao;
    }

    private List<DatedEntry> queryByKey(String key) {
        return dao.queryBuilder().where(CacheDao.Properties.name.eq(key)).list();
    }

    public void clear() {
        dao.deleteAll();
    }

    public void stamp(String key) {
        List<DatedEntry> list = queryByKey(key);

        DatedEntry entry;
        // With no row yet, a new one is created with a null id for the DAO to assign; otherwise
        // the first match is reused, so the key stays on one row.
        if (list.isEmpty()) {
            entry = new DatedEntry(null, key, new Date());
        } else {
            entry = list.get(0);
            entry.setDate(new Date());
        }

        dao.save(entry);
    }

    public boolean hasEntry(String key) {
        return !queryByKey(key).isEmpty();
    }

    public Date getTimestamp(String key) {
        List<DatedEntry> list = queryByKey(key);

        // A missing key reads as epoch 0, which makes BaseApi.isCacheValid fail.
        return !list.isEmpty() ? list.get(0).getDate() : new Date(0);
    }
}
