/*
 * Tests ViewModelCache, which hands back the view model stored under a key while it is fresh and
 * otherwise builds one with the given factory, and tests how a logout and a locale change empty
 * the cache. Each test starts and ends with an empty cache, and the shared cache lifetime in
 * TheApplication is put back afterwards.
 */
package ca.renbetix.cashback;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.BaseObservable;

import ca.renbetix.cashback.model.api.base.CacheManager;
import ca.renbetix.cashback.model.session.UserSession;
import ca.renbetix.cashback.presentation.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ViewModelCacheTest {

    private static final String MAIN = MainActivity.class.getName();
    /**
     * Read when each test instance is built, before any test changes it, so restore can put back
     * the lifetime even after a test has set it to zero.
     */
    private final long cacheMillis = TheApplication.cacheMillis;

    @Before
    public void emptyCache() {
        ViewModelCache.clear();
    }

    @After
    public void restore() {
        TheApplication.cacheMillis = cacheMillis;
        ViewModelCache.clear();
    }

    private static BaseObservable provide(String key) {
        return ViewModelCache.provide(key, BaseObservable::new);
    }

    @Test
    public void aViewModelIsReusedUnderItsKeyOnlyWhileFresh() {
        BaseObservable first = provide("screen");
        assertSame(first, provide("screen"));
        // A null key is never kept, so two calls give two objects.
        assertNotSame(provide(null), provide(null));

        // With a lifetime of zero the stored entry counts as stale at once, so the next call
        // builds a new one.
        TheApplication.cacheMillis = 0;
        assertNotSame(first, provide("screen"));
    }

    @Test
    public void logoutDropsViewModelsAndCacheStampsAndALocaleChangeKeepsOnlyTheMainScreen() {
        UserSession session = TheApplication.getComponent().userSession();
        CacheManager cache = TheApplication.getComponent().cacheManager();
        BaseObservable main = provide(MAIN);
        BaseObservable other = provide("other");
        cache.stamp("content");

        // Setting a token alone keeps both the view models and the cache stamps; only clearToken
        // below drops them.
        session.setToken("token-1");
        assertSame(other, provide("other"));
        assertTrue(cache.hasEntry("content"));

        session.clearToken();
        assertNotSame(main, provide(MAIN));
        assertNotSame(other, provide("other"));
        assertFalse(cache.hasEntry("content"));

        main = provide(MAIN);
        other = provide("other");
        cache.stamp("content");
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        // The broadcast reaches its receiver through the main looper, so the looper must be idled
        // before the cache is checked.
        ShadowLooper.idleMainLooper();
        assertSame(main, provide(MAIN));
        assertNotSame(other, provide("other"));
        assertFalse(cache.hasEntry("content"));
    }
}
