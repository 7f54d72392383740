/*
 * Tests what the three repositories emit and in what order, with each FetchResult flattened to
 * "status data" strings. Local keeps its value in a plain field, while its freshness is tracked by
 * BaseApi through a CacheManager over a greenDAO cache table. Network counts its calls and returns
 * whatever reply a test has set. ageTheCache backdates every cache row, so the next read counts as
 * stale.
 */
package ca.renbetix.cashback.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static java.util.Arrays.asList;

import ca.renbetix.cashback.common.ItemStatus;
import ca.renbetix.cashback.data.fetch.source.DataSource;
import ca.renbetix.cashback.data.fetch.source.FetchResult;
import ca.renbetix.cashback.model.api.base.BaseApi;
import ca.renbetix.cashback.model.api.base.CacheManager;
import ca.renbetix.cashback.model.api.request.ApiRequest;
import ca.renbetix.cashback.model.data.CacheDao;
import ca.renbetix.cashback.model.data.DaoMaster;
import ca.renbetix.cashback.model.data.DatedEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;

/** The fetch orders of the three repositories, over the app's cache table (in memory). */
@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own database, Local and
     * Network.
     */
    private final CacheDao cacheDao = new DaoMaster(new DaoMaster.DevOpenHelper(
            RuntimeEnvironment.getApplication(), null).getWritableDb()).newSession().getCacheDao();
    private final Local local = new Local(new CacheManager(cacheDao));
    private final Network network = new Network();
    /**
     * A single exception instance lets assertSame prove that a repository passes on the very
     * failure it received.
     */
    private final IllegalStateException offline = new IllegalStateException("offline");

    /** A local store of one string; its freshness is BaseApi's own. */
    static class Local extends BaseApi<String, String> {
        /**
         * This is what load returns before anything has been stored.
         */
        String stored = "cached";

        Local(CacheManager cache) {
            super(cache);
        }

        @Override
        public Observable<String> load(String key) {
            // defer reads the stored value at subscription time, so a load that runs after a store
            // sees the new value.
            return Observable.defer(() -> Observable.just(stored));
        }

        @Override
        public void store(String data, String key) {
            stored = data;
        }

        @Override
        public long getCacheDuration() {
            // Entries stay valid for 60 s. ageTheCache dates them 1 ms after the epoch, far beyond
            // that.
            return 60_000;
        }

        @Override
        public String getDefaultValue() {
            return "default";
        }
    }

    static class Network extends ApiRequest<String, String> {
        int calls;
        Observable<String> reply;

        @Override
        public Observable<String> execute(String key) {
            calls++;
            // reply stays null until a test sets it; each call is counted even when the reply
            // fails.
            return reply;
        }
    }

    private void ageTheCache() {
        for (DatedEntry entry : cacheDao.loadAll()) {
            // Every row is backdated and written back, so the whole cache turns stale at once.
            entry.setDate(new Date(1));
            cacheDao.update(entry);
        }
    }

    private static List<String> results(DataSource<String, String> source, String key) {
        List<String> out = new ArrayList<>();
        // toList gathers every emission, so a fetch that emits twice yields two strings such as
        // "NotExists default" and "Normal cached".
        for (FetchResult<String> r : source.fetch(key).toList().toBlocking().single()) {
            out.add(r.status + " " + r.data);
        }
        return out;
    }

    @Test
    public void cacheFirstGivesAValidCacheOnceAStaleOneThenTheLoadAndADefaultWhenNothingIsCached() {
        CacheFirstRepository<String, String> repository = new CacheFirstRepository<>(local);
        // With no cache row for "k", the repository first emits the default as NotExists, then the
        // load's "cached" as Normal.
        assertEquals(asList("NotExists default", "Normal cached"), results(repository, "k"));

        local.storeCached("v", "k");
        // After storeCached the entry is valid, so the fetch emits it once, as Normal, and nothing
        // more.
        assertEquals(asList("Normal v"), results(repository, "k"));

        ageTheCache();
        // A stale entry is emitted first as NotValid, then the load's value as Normal.
        assertEquals(asList("NotValid v", "Normal v"), results(repository, "k"));
    }

    @Test
    public void networkFirstStoresTheNetworkValueBeforeEmittingItAndThenServesItFromTheCache() {
        NetworkFirstRepository<String, String> repository = new NetworkFirstRepository<>(network, local);
        network.reply = Observable.just("fresh");

        // The local load that follows reads what was stored before the network value went out.
        assertEquals(asList("Normal fresh", "Normal fresh"), results(repository, "k"));
        assertEquals("fresh", local.stored);

        network.reply = Observable.error(offline);
        // The second fetch finds a valid cache and emits it alone; the call count of 1 shows that
        // the failing network was not asked again.
        assertEquals(asList("Normal fresh"), results(repository, "k"));
        assertEquals(1, network.calls);
    }

    @Test
    public void networkFirstFailureGivesTheStaleCacheOrTheDefaultCarryingTheError() {
        NetworkFirstRepository<String, String> repository = new NetworkFirstRepository<>(network, local);
        network.reply = Observable.error(offline);
        local.storeCached("old", "k");
        ageTheCache();

        // With the network failing and only a stale entry stored, the first emission is that
        // entry, marked NotValid and carrying the network error.
        FetchResult<String> stale = repository.fetch("k").toBlocking().first();
        assertEquals(ItemStatus.NotValid, stale.status);
        assertEquals("old", stale.data);
        assertSame(offline, stale.error);

        // Nothing was ever stored under this key, so the default comes out as NotExists, with the
        // same error attached.
        FetchResult<String> none = repository.fetch("never-stored").toBlocking().first();
        assertEquals(ItemStatus.NotExists, none.status);
        assertEquals("default", none.data);
        assertSame(offline, none.error);
    }

    @Test
    public void fallbackPassesValuesAsNormalAndTurnsAFailureIntoTheFallbackData() {
        FallbackRepository<String, String> repository = new FallbackRepository<>(network, "fallback");
        network.reply = Observable.just("found");
        assertEquals(asList("Normal found"), results(repository, "q"));

        network.reply = Observable.error(offline);
        // The failure is not rethrown; it becomes exactly one NotExists result that holds the
        // fallback data and the error.
        List<FetchResult<String>> failed = repository.fetch("q").toList().toBlocking().single();
        assertEquals(1, failed.size());
        assertEquals(ItemStatus.NotExists, failed.get(0).status);
        assertEquals("fallback", failed.get(0).data);
        assertSame(offline, failed.get(0).error);
    }
}
