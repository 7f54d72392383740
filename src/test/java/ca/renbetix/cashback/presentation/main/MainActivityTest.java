/*
 * Tests the main drawer for a logged-out user, a logged-in user and a logout, against
 * StandInBackend. The drawer menu and the data-bound header change with the session token: logged
 * out, they show four items and a login button; logged in, they show seven items and the user's
 * name, balance and id. The helpers items, header and assertScreen read the menu titles, fetch the
 * header binding, and select an item to check which fragment fills the container and what the
 * action bar title is. The logout test also checks that the favourites entry kept in CacheManager
 * for that token is dropped.
 */
package ca.renbetix.cashback.presentation.main;

import static ca.renbetix.cashback.StandInBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.StandInBackend;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.databinding.MainNavHeaderBinding;
import ca.renbetix.cashback.model.api.base.CacheManager;
import ca.renbetix.cashback.model.api.service.FavoriteApi;
import ca.renbetix.cashback.model.session.UserSession;
import ca.renbetix.cashback.presentation.AppScreens;
import ca.renbetix.cashback.presentation.auth.AuthActivity;
import ca.renbetix.cashback.presentation.categories.CategoriesActivity;
import ca.renbetix.cashback.presentation.home.HomeFragment;
import ca.renbetix.cashback.presentation.profile.MyProfileFragment;
import ca.renbetix.cashback.presentation.referral.ReferralFragment;
import ca.renbetix.cashback.presentation.stores.AllStoresFragment;
import ca.renbetix.cashback.presentation.stores.search.SearchStoreActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Drawer titles in menu order when there is no session.
     */
    private static final List<String> LOGGED_OUT = Arrays.asList("Home", "All stores", "Categories", "Search");
    /**
     * A session adds the three account items after the shared four.
     */
    private static final List<String> LOGGED_IN = Arrays.asList("Home", "All stores", "Categories", "Search",
            "My account", "Refer friends", "Log out");

    @Before
    public void startServer() {
        StandInBackend.start();
    }

    @After
    public void stopServer() {
        StandInBackend.stop();
    }

    @Test
    public void loggedOutDrawerOpensEachScreenAndTheLoginHintOpensTheAuthScreen() {
        MainActivity main = AppScreens.openMain();
        MainNavHeaderBinding header = header(main);

        assertEquals(LOGGED_OUT, items(main));
        assertEquals(View.VISIBLE, header.loginButton.getVisibility());
        assertEquals(View.GONE, header.userInfo.getVisibility());
        // The login hint starts AuthActivity instead of swapping a fragment.
        header.loginHint.performClick();
        assertEquals(AuthActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        assertScreen(main, R.id.categories, CategoriesActivity.class, "Categories");
        assertScreen(main, R.id.all_stores, AllStoresFragment.class, "All stores");
        assertScreen(main, R.id.top_coupons, HomeFragment.class, "Home");
        // Search opens its own activity, so it is checked through the recorded start instead of
        // assertScreen.
        AppScreens.select(main, R.id.search);
        assertEquals(SearchStoreActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInDrawerShowsTheUserAndBalanceAndOpensTheAccountScreens() throws Exception {
        // Registering with only an email returns a token; the profile name checked below is the
        // one StandInBackend gives this user.
        String token = StandInBackend.register("ada@example.com");
        TheApplication.getComponent().userSession().setToken(token);
        MainActivity main = AppScreens.openMain();
        MainNavHeaderBinding header = header(main);
        // The menu and the header subtitle fill in at different times, so both are awaited.
        waitUntil(() -> items(main).equals(LOGGED_IN) && header.subtitle.getText().length() > 0);

        assertEquals(View.GONE, header.loginButton.getVisibility());
        assertEquals(View.VISIBLE, header.userInfo.getVisibility());
        assertEquals("Ada Lovelace", header.subtitle.getText().toString());
        // The binding shows the balance text in userName and the user id in phone.
        assertEquals("$ 0.00", header.userName.getText().toString());
        // The id shown is the uid from the server's profile for this token.
        assertEquals(StandInBackend.profile(token).get("uid").getAsString(), header.phone.getText().toString());

        assertScreen(main, R.id.my_account, MyProfileFragment.class, "My account");
        assertScreen(main, R.id.refer_friends, ReferralFragment.class, "Refer friends");
    }

    @Test
    public void logOutClearsTheTokenTurnsTheDrawerAndDropsTheSessionCache() throws Exception {
        String token = StandInBackend.register("ada@example.com");
        UserSession session = TheApplication.getComponent().userSession();
        session.setToken(token);
        MainActivity main = AppScreens.openMain();
        CacheManager cache = TheApplication.getComponent().cacheManager();
        // The favourites cache key is the FavoriteApi class name followed by the token.
        String favourites = FavoriteApi.class.getName() + token;
        // Waiting for the cache entry proves the session's data was loaded before logout, so its
        // removal below means something.
        waitUntil(() -> items(main).equals(LOGGED_IN) && cache.hasEntry(favourites));

        AppScreens.select(main, R.id.log_out);

        // Logging out stores an empty token, which is what the session emits next.
        assertEquals("", session.observeToken().toBlocking().first());
        waitUntil(() -> items(main).equals(LOGGED_OUT));
        assertEquals(View.VISIBLE, header(main).loginButton.getVisibility());
        assertFalse(cache.hasEntry(favourites));
    }

    /**
     * Selects a drawer item, then checks that the container holds an instance of the given class
     * and that the action bar shows the title.
     */
    private static void assertScreen(MainActivity main, int item, Class<?> screen, String title) {
        AppScreens.select(main, item);
        assertTrue(screen.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.container)));
        assertEquals(title, main.getSupportActionBar().getTitle().toString());
    }

    private static MainNavHeaderBinding header(MainActivity main) {
        return DataBindingUtil.getBinding(((NavigationView) main.findViewById(R.id.navigation_view)).getHeaderView(0));
    }

    /**
     * Collects every menu item's title in menu order, so a list comparison also checks the order.
     */
    private static List<String> items(MainActivity main) {
        Menu menu = ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle().toString());
        }
        return titles;
    }
}
