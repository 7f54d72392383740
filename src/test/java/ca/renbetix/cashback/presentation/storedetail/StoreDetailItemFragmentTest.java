/*
 * Tests the remove-favourite flow in the main screen's Favorites list against StandInBackend. A
 * user with stores 3 and 5 confirms the removal of one row. The server list and the screen then
 * drop only that store. After log-out, a second user's own favourites, which include the same
 * store, stay untouched. Every step is synchronised by polling screen texts, the latest dialog or
 * the backend's favourites.
 */
package ca.renbetix.cashback.presentation.storedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StoreDetailItemFragmentTest {

    @Before
    public void setUp() {
        ViewModelCache.clear();
        StandInBackend.start();
    }

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void confirmingRemovalDropsTheFavouriteOnTheServerAndFromTheListForThisUserOnly() throws Exception {
        String token = StandInBackend.register("ada@example.com");
        StandInBackend.addFavourite(token, 3);
        StandInBackend.addFavourite(token, 5);
        TheApplication.getComponent().userSession().setToken(token);
        // MainActivity is built after the token is set, so the Favorites list loads for this user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        StandInBackend.waitUntil(() -> AppScreens.find(root, TextView.class, "Favorites") != null);
        ((View) AppScreens.find(root, TextView.class, "Favorites").getParent()).performClick();
        // The row showing "Headphones and speakers" is store 3's; removing it is expected to leave
        // "[5]" on the server.
        StandInBackend.waitUntil(() -> AppScreens.texts(root).contains("Headphones and speakers"));

        View row = AppScreens.rowOf(AppScreens.find(root, TextView.class, "Headphones and speakers"));
        // The remove control is looked up inside that row by its label, so it belongs to this
        // store and not to another row.
        AppScreens.find(row, ImageView.class, "Remove from favorites").performClick();
        StandInBackend.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppScreens.texts(dialog.getWindow().getDecorView())
                .contains("Remove this store from your favorites?"));
        // The removal is sent only by confirming with the positive button; the dialog's question
        // is checked before that.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The server list and the on-screen list are polled separately, since each updates
        // asynchronously.
        StandInBackend.waitUntil(() -> "[5]".equals(StandInBackend.favourites(token)));
        StandInBackend.waitUntil(() -> !AppScreens.texts(root).contains("Headphones and speakers"));
        assertTrue(AppScreens.texts(root).contains("Shoes for running and walking"));

        // The next user to log in keeps their own favourites, the removed store among them.
        AppScreens.select(main, R.id.log_out);
        // Bob favourites the same two stores, including store 3, which Ada just removed.
        String next = StandInBackend.register("bob@example.com");
        StandInBackend.addFavourite(next, 3);
        StandInBackend.addFavourite(next, 5);
        TheApplication.getComponent().userSession().setToken(next);
        StandInBackend.waitUntil(() -> AppScreens.texts(root).contains("Shoes for running and walking"));
        Thread.sleep(500);   // time for a removal sent again to reach the server
        // "[3, 5]" shows that nothing from the earlier removal was applied under the new token.
        assertEquals("[3, 5]", StandInBackend.favourites(next));
    }
}
