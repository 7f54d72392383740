/*
 * Tests the home screen that MainActivity opens first, against StandInBackend. One test waits for
 * the carousel's three slides and the eight featured deals. It checks that only the card past its
 * end date is marked expired, that tapping a code copies it and shows a dialog, and that the
 * favourites tab asks a logged-out user to log in. The other registers a user, adds three
 * favourite stores, stores the token in the session and expects the favourites tab to list them in
 * description order. The tab helper selects a tab and returns that page's view, and card scrolls
 * the list until a card showing a given text is laid out.
 */
package ca.renbetix.cashback.presentation.home;

import static ca.renbetix.cashback.StandInBackend.waitUntil;
import static ca.renbetix.cashback.presentation.AppScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.StandInBackend;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.presentation.AppScreens;
import ca.renbetix.cashback.presentation.main.MainActivity;

import com.synnapps.carouselview.CarouselView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void startServer() {
        StandInBackend.start();
    }

    @After
    public void stopServer() {
        StandInBackend.stop();
    }

    @Test
    public void showsTheSlidesAndTheDealsMarksThoseExpiredCopiesACodeAndAsksALoggedOutUserToLogIn() {
        MainActivity main = AppScreens.openMain();
        CarouselView carousel = AppScreens.find(main.findViewById(R.id.container), CarouselView.class);
        // The carousel holds its slides in a ViewPager as its first child, whose adapter count is
        // the number of slides.
        ViewPager slides = (ViewPager) carousel.getChildAt(0);
        waitUntil(() -> slides.getAdapter() != null && slides.getAdapter().getCount() == 3);

        View deals = tab(main, 0);
        RecyclerView dealList = AppScreens.find(deals, RecyclerView.class);
        // Eight offers are featured, one of them past its end date; one card is visible on this screen.
        waitUntil(() -> dealList.getAdapter().getItemCount() == 8 && texts(deals).contains("BYTE10"));
        assertTrue(texts(deals).contains("10% off all laptops"));
        assertTrue(card(dealList, "WINTER").contains("Expired"));
        assertFalse(card(dealList, "BYTE10").contains("Expired"));

        // Tapping the code copies it to the clipboard and then shows a dialog naming the copied
        // code.
        AppScreens.click(deals, "BYTE10");
        ClipboardManager clipboard = main.getSystemService(ClipboardManager.class);
        assertEquals("BYTE10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        waitUntil(() -> !AppScreens.dialogTexts().isEmpty());
        assertEquals(Arrays.asList("Code copied to the clipboard", "BYTE10", "OK"), AppScreens.dialogTexts());

        View favourites = tab(main, 1);
        // Without a session the favourites page shows a login prompt instead of a list.
        waitUntil(() -> texts(favourites).contains("Log in to see your favorite stores."));
    }

    @Test
    public void aLoggedInUserSeesTheFavouritesSortedByTheirDescription() throws Exception {
        // Registering with only an email returns the session token used for the favourite calls
        // and the session below.
        String token = StandInBackend.register("ada@example.com");
        // Stores are added in the order 10, 1, 3, which is not the order expected on screen, so
        // the check below proves the list is sorted.
        for (long store : new long[] {10, 1, 3}) {
            StandInBackend.addFavourite(token, store);
        }
        // The token is set before main opens, so the home screen loads as a logged-in user.
        TheApplication.getComponent().userSession().setToken(token);
        View favourites = tab(AppScreens.openMain(), 1);
        // Three favourites with two texts each make six.
        waitUntil(() -> texts(favourites).size() == 6);
        // Rows show the description (as HTML) and the rate; the comparator orders them by description.
        assertEquals(Arrays.asList("Headphones and speakers", "8.0% CASHBACK",
                "Laptops, desktops and accessories", "6.5% CASHBACK",
                "Short-haul flights", "3.5% CASHBACK"), texts(favourites));
    }

    /** The texts of the card that shows text, once the list is scrolled to it. */
    private static List<String> card(RecyclerView list, String text) {
        // Only cards on screen exist as child views, so each position is scrolled to in turn.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // Runs the main looper so the scroll is laid out before the children are searched.
            ShadowLooper.idleMainLooper();
            for (int c = 0; c < list.getChildCount(); c++) {
                if (texts(list.getChildAt(c)).contains(text)) {
                    return texts(list.getChildAt(c));
                }
            }
        }
        // Reached only if no position ever shows a child containing the text.
        throw new AssertionError("no card shows " + text);
    }

    /** Taps the tab (0 top deals, 1 favourites) and returns its page. */
    private static View tab(MainActivity main, int index) {
        // The home screen is the fragment in the main container, and its tabs live inside its own
        // view.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        AppScreens.find(home.getView(), TabLayout.class).getTabAt(index).select();
        // Relies on the child fragments being listed in the same order as the tabs.
        return home.getChildFragmentManager().getFragments().get(index).getView();
    }
}
