/*
 * Tests the all-stores list in the main screen against StandInBackend. Rows are grouped under
 * letter headers, and names starting with a digit go under "#". The fast-scroll section name of
 * every position, header rows included, must match its group.
 */
package ca.renbetix.cashback.presentation.stores;

import static ca.renbetix.cashback.StandInBackend.waitUntil;
import static ca.renbetix.cashback.presentation.AppScreens.listTexts;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.StandInBackend;
import ca.renbetix.cashback.presentation.AppScreens;
import ca.renbetix.cashback.presentation.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AllStoresFragmentTest {

    @Before
    public void startServer() {
        StandInBackend.start();
    }

    @After
    public void stopServer() {
        StandInBackend.stop();
    }

    @Test
    public void listsTheStoresInLetterSectionsWithDigitsUnderHashAndNamesTheBubble() {
        MainActivity main = AppScreens.openMain();
        AppScreens.select(main, R.id.all_stores);
        View stores = main.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        RecyclerView list = AppScreens.find(stores, RecyclerView.class);
        // The count 18 is ten stores plus eight headers (#, B, C, N, O, P, S, T). The adapter is
        // attached asynchronously, so both the adapter and its count are polled.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 18);
        // listTexts yields, in order, each header letter and each store's name followed by its
        // cashback line. The first seven entries cover "#", "B" and the start of the B section.
        assertEquals(Arrays.asList("#", "9 Lanes Market", "Up to 3%", "B", "Bluecrest Hotels", "Up to 12%",
                "Bytewell Computers"), listTexts(stores).subList(0, 7));

        StringBuilder bubble = new StringBuilder();
        for (int position = 0; position < 18; position++) {
            // The cast requires a StoresSectionAdapter. Each position contributes one section
            // character, making an 18-character string.
            bubble.append(((StoresSectionAdapter) list.getAdapter()).getSectionName(position));
        }
        // Ten stores under eight letters; each header row names its own section.
        assertEquals("##BBBCCNNOOPPSSSTT", bubble.toString());
    }
}
