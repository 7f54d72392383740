/*
 * Checks the My account screen opened from the drawer for a logged-in user, against
 * StandInBackend. setUp clears ViewModelCache and keeps the BackendServer that start returns, so
 * the test can set the user's balances on it. The test stores the session token, opens the account
 * screen and expects the progress bar to be visible before the answer arrives and gone after it.
 * The loaded screen must show the name, email, both balances and the last text in a fixed order.
 */
package ca.renbetix.cashback.presentation.profile;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.NavigationView;
import android.view.View;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.StandInBackend;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.ViewModelCache;
import ca.renbetix.cashback.presentation.AppScreens;
import ca.renbetix.cashback.presentation.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MyProfileFragmentTest {

    /**
     * Kept from setUp so the test can set balances on the running server.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        // Cleared before each test so no view model from an earlier test is found in the cache.
        ViewModelCache.clear();
        server = StandInBackend.start();
    }

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void myAccountFromTheDrawerShowsNameEmailAndBalances() throws Exception {
        String token = StandInBackend.register("ada@example.com");
        // The two amounts come back formatted with two decimals: 12.5 as "$ 12.50" and 3.25 as "$
        // 3.25".
        server.setBalance("ada@example.com", 12.5f, 3.25f);
        TheApplication.getComponent().userSession().setToken(token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView drawer = main.findViewById(R.id.navigation_view);

        // Acts on the drawer's My account item directly, as a tap on it would.
        drawer.getMenu().performIdentifierAction(R.id.my_account, 0);
        // Runs the fragment transaction without the looper, so the answer cannot have arrived yet.
        main.getSupportFragmentManager().executePendingTransactions();
        View progress = main.findViewById(R.id.progressBar);
        assertEquals(View.VISIBLE, progress.getVisibility());

        View container = main.findViewById(R.id.container);
        // The email appears only after the profile request has been answered, so it marks the end
        // of loading.
        StandInBackend.waitUntil(() -> AppScreens.texts(container).contains("ada@example.com"));
        assertEquals(Arrays.asList("My account", "Ada Lovelace", "ada@example.com", "$ 12.50", "$ 3.25", "Example Canada"),
                AppScreens.texts(container));
        // The progress bar is hidden once the data is shown.
        assertEquals(View.GONE, progress.getVisibility());
    }
}
