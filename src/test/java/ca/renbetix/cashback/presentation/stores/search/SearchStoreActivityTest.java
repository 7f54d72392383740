/*
 * Tests the store search screen opened from the main screen's search action. With an empty query,
 * the grid fragment shows nothing. A three-letter query lists the server's results under a letter
 * header. Once a result has been opened, a two-letter query shows that visited store in the grid
 * by name. After each text change the main looper is idled for 100 ms, and waitUntil then polls
 * for the asynchronous results.
 */
package ca.renbetix.cashback.presentation.stores.search;

import static ca.renbetix.cashback.StandInBackend.waitUntil;
import static ca.renbetix.cashback.presentation.AppScreens.listTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.StandInBackend;
import ca.renbetix.cashback.presentation.AppScreens;
import ca.renbetix.cashback.presentation.main.MainActivity;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SearchStoreActivityTest {

    @Before
    public void startServer() {
        StandInBackend.start();
    }

    @After
    public void stopServer() {
        StandInBackend.stop();
    }

    @Test
    public void longerQueriesListTheServersResultsAndShortOnesTheVisitedStores() {
        MainActivity main = AppScreens.openMain();
        AppScreens.select(main, R.id.search);
        // The search screen is built from the intent that the main screen's search action started.
        SearchStoreActivity search = Robolectric.buildActivity(SearchStoreActivity.class, AppScreens.nextStarted(main))
                .setup().get();
        // The query field is taken as the first child of the MaterialSearchView.
        EditText query = (EditText) AppScreens.find(search.getWindow().getDecorView(), MaterialSearchView.class).getChildAt(0);
        View container = search.findViewById(R.id.container);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // the screen's posted steps
        assertTrue(search.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SearchStoreGridFragment);
        assertEquals(Collections.emptyList(), listTexts(container));

        query.setText("sky");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        waitUntil(() -> !listTexts(container).isEmpty());
        // A server result appears as its section letter, the store name and the cashback line.
        assertEquals(Arrays.asList("S", "Skyhop Flights", "Get 4%"), listTexts(container));

        // Opening a result records the visit; the grid then shows it for a short query.
        AppScreens.click(container, "Skyhop Flights");
        // The click only queues the detail intent; the detail screen is built from that intent
        // here.
        AppScreens.openStore(AppScreens.nextStarted(search), "Skyhop Flights");
        query.setText("sk");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // For "sk" the grid lists the visited store by name alone, with no header or cashback
        // line.
        waitUntil(() -> listTexts(container).equals(Collections.singletonList("Skyhop Flights")));
    }
}
