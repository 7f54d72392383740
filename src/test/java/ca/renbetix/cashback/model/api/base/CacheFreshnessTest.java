/*
 * Exercises CacheManager freshness through CouponApi, StoreListApi and VisitedStoreCache, each
 * built on a new database per test instance. The tests expect each stored value to leave one dated
 * row keyed by API class and parameter. isCached only needs that row to exist, while isCacheValid
 * also needs its date to lie within TheApplication.sessionMillis. Tests age a row by rewriting its
 * date through the DAO instead of waiting.
 */
package ca.renbetix.cashback.model.api.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ca.renbetix.cashback.StandInBackend;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.model.api.request.VisitedStoreCache;
import ca.renbetix.cashback.model.api.service.CouponApi;
import ca.renbetix.cashback.model.api.service.StoreListApi;
import ca.renbetix.cashback.model.data.CacheDao;
import ca.renbetix.cashback.model.data.DaoMaster;
import ca.renbetix.cashback.model.data.DaoSession;
import ca.renbetix.cashback.model.data.DatedEntry;
import ca.renbetix.cashback.model.data.VisitedStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.Subscription;

/** Freshness is the dated row of the cache table: one per API class and parameter. */
@RunWith(RobolectricTestRunner.class)
public class CacheFreshnessTest {

    /**
     * With a null database name, SQLiteOpenHelper opens an in-memory database, so every test
     * instance starts with an empty cache table.
     */
    private final DaoSession session = new DaoMaster(new DaoMaster.DevOpenHelper(
            RuntimeEnvironment.getApplication(), null).getWritableDb()).newSession();
    private final CacheDao dao = session.getCacheDao();
    /**
     * One CacheManager is shared by every API built in these tests, so all their freshness rows
     * land in the same cache table.
     */
    private final CacheManager cache = new CacheManager(dao);
    private final CouponApi coupons = new CouponApi(cache, session.getCouponDao());

    /**
     * Back-dates the first cache row by millis. The tests hold a single row whenever they call
     * this, so get(0) is that row; an empty table would throw.
     */
    private void stampedAgo(long millis) {
        DatedEntry entry = dao.loadAll().get(0);
        entry.setDate(new Date(System.currentTimeMillis() - millis));
        dao.update(entry);
    }

    @Test
    public void aStoredValueStaysFreshForOneSessionUnderItsOwnKey() {
        assertFalse(coupons.isCached(1L));
        assertFalse(coupons.isCacheValid(1L));

        coupons.storeCached(Collections.emptyList(), 1L);
        assertTrue(coupons.isCacheValid(1L));
        assertFalse(coupons.isCached(2L));
        // Same parameter 1 but a different API class gives a different key, so the coupon row does
        // not count for StoreListApi.
        assertFalse(new StoreListApi(cache, session.getStoreDao()).isCached(1L));

        // At sessionMillis minus 60 000 ms of age the row is one minute inside the window. At
        // sessionMillis plus 60 000 it is one minute past, so it still exists but is no longer
        // valid.
        stampedAgo(TheApplication.sessionMillis - 60_000);
        assertTrue(coupons.isCacheValid(1L));
        stampedAgo(TheApplication.sessionMillis + 60_000);
        assertTrue(coupons.isCached(1L));
        assertFalse(coupons.isCacheValid(1L));

        // Storing again renews the same row rather than adding one behind the stale row.
        coupons.storeCached(Collections.emptyList(), 1L);
        assertTrue(coupons.isCacheValid(1L));
        assertEquals(1, dao.count());

        // clear() removes the freshness row itself, so even the existence check then fails.
        cache.clear();
        assertFalse(coupons.isCached(1L));
    }

    @Test
    public void clearingTheVisitedStoresEmptiesAListAlreadyLoaded() {
        VisitedStoreCache visited = new VisitedStoreCache(cache, session.getVisitedStoreDao());
        visited.insert(new VisitedStore(null, "Bytewell Computers", "logo", 1L, new Date()));
        List<Integer> sizes = new ArrayList<>();
        // The subscription stays open across clear(). Waiting first for size 1 and then for size 0
        // shows clearing pushes a new empty list to an observer already holding the old one.
        Subscription s = visited.load(null).subscribe(list -> sizes.add(list.size()));
        StandInBackend.waitUntil(() -> sizes.contains(1));

        visited.clear();
        StandInBackend.waitUntil(() -> sizes.contains(0));
        s.unsubscribe();
    }
}
