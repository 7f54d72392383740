/*
 * Tests the "Go to store" button on store 3's detail screen. When logged in, the button starts
 * WebBrowserActivity, which at once opens the store link as an ACTION_VIEW intent with the session
 * token in a headers bundle. When logged out, it first starts AuthActivity for a result. After a
 * successful log-in, handing that result back makes the detail screen start the browser screen.
 * assertOpensTab holds the checks shared by both paths, including the store id and the
 * up-navigation parent.
 */
package ca.renbetix.cashback.presentation.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;

import ca.renbetix.cashback.StandInBackend;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.databinding.LoginFragmentBinding;
import ca.renbetix.cashback.ViewModelCache;
import ca.renbetix.cashback.presentation.AppScreens;
import ca.renbetix.cashback.presentation.auth.AuthActivity;
import ca.renbetix.cashback.presentation.auth.login.LoginFragment;
import ca.renbetix.cashback.presentation.storedetail.StoreDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WebBrowserActivityTest {

    /**
     * The link the browser screen is expected to open for store 3.
     */
    private static final String LINK = "https://shop.example.com/go/store/3";

    @Before
    public void setUp() {
        ViewModelCache.clear();
        StandInBackend.start();
    }

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    /** Starts the browser screen from its intent and checks the custom tab it opens and its parent. */
    private static void assertOpensTab(Intent browserIntent, String token) {
        assertEquals(WebBrowserActivity.class.getName(), browserIntent.getComponent().getClassName());
        WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class, browserIntent).setup().get();
        // The tab is started while the browser screen is being built, so its intent is already
        // there without polling.
        Intent tab = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(LINK, tab.getDataString());
        // The token sits under "x-auth-token" inside the "com.android.browser.headers" bundle
        // extra, which Android browsers read as extra request headers.
        assertEquals(token, tab.getBundleExtra("com.android.browser.headers").getString("x-auth-token"));
        assertEquals(Long.valueOf(3L), browser.storeId);
        // Up-navigation from the browser screen leads back to the store detail screen.
        assertEquals(StoreDetailActivity.class.getName(), browser.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void shoppingLoggedInOpensTheLinkWithTheToken() {
        String token = StandInBackend.register("ada@example.com");
        TheApplication.getComponent().userSession().setToken(token);
        StoreDetailActivity detail = AppScreens.openStore(3L, "Northwind Audio");

        AppScreens.find(detail.getWindow().getDecorView(), Button.class, "Go to store").performClick();
        // The browser intent may be started only after asynchronous work, so the test peeks until
        // it exists.
        StandInBackend.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertOpensTab(shadowOf(detail).getNextStartedActivity(), token);
    }

    @Test
    public void shoppingLoggedOutAsksForLoginThenOpensTheLink() {
        // The account exists on the server but no token is in the session, so the button leads to
        // log-in.
        StandInBackend.register("ada@example.com");
        StoreDetailActivity detail = AppScreens.openStore(3L, "Northwind Audio");
        AppScreens.find(detail.getWindow().getDecorView(), Button.class, "Go to store").performClick();
        StandInBackend.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // Log-in is started for a result, so its outcome returns to the detail screen.
        ShadowActivity.IntentForResult forAuth = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(AuthActivity.class.getName(), forAuth.intent.getComponent().getClassName());

        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, forAuth.intent).setup().get();
        View login = null;
        // The login form is found among the auth screen's fragments; if none of them is a
        // LoginFragment, login stays null.
        for (Fragment fragment : auth.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginFragment) {
                login = fragment.getView();
            }
        }
        LoginFragmentBinding form = DataBindingUtil.getBinding(login);
        form.emailField.setText("ada@example.com");
        form.passwordField.setText("secret1");
        form.loginButton.performClick();
        // A successful log-in finishes the auth screen, with RESULT_OK as its result code.
        StandInBackend.waitUntil(auth::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());

        // The two activities were built separately, so the test passes the auth result back to the
        // detail screen itself.
        shadowOf(detail).receiveResult(forAuth.intent, Activity.RESULT_OK, shadowOf(auth).getResultIntent());
        // The expected token is the one the log-in put into the session, read once and blocking
        // from observeToken.
        assertOpensTab(shadowOf(detail).getNextStartedActivity(),
                TheApplication.getComponent().userSession().observeToken().toBlocking().first());
    }
}
