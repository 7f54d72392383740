/*
 * Checks the categories screen reached from the main drawer and the stores screen a category
 * opens, against StandInBackend started and stopped around each test. It waits for the category
 * list to load from the server, compares the first five row texts, then taps one category. The
 * started intent is then used to build StoresByCategoryActivity, whose toolbar title and single
 * store row are checked once its list has loaded.
 */
package ca.renbetix.cashback.presentation.categories;

import static ca.renbetix.cashback.StandInBackend.waitUntil;
import static ca.renbetix.cashback.presentation.AppScreens.listTexts;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.StandInBackend;
import ca.renbetix.cashback.presentation.AppScreens;
import ca.renbetix.cashback.presentation.main.MainActivity;
import ca.renbetix.cashback.presentation.stores.StoresByCategoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CategoriesActivityTest {

    @Before
    public void startServer() {
        StandInBackend.start();
    }

    @After
    public void stopServer() {
        StandInBackend.stop();
    }

    @Test
    public void listsTheCategoriesAndATapOpensTheStoresOfThatCategory() {
        MainActivity main = AppScreens.openMain();
        AppScreens.select(main, R.id.categories);
        View categories = main.findViewById(R.id.container);
        // Waiting for more than five texts makes sure the five-element subList below cannot run
        // past the end of a partly loaded list.
        waitUntil(() -> listTexts(categories).size() > 5);
        assertEquals(Arrays.asList("Electronics", "Audio", "Computers", "Phones and tablets", "Fashion"),
                listTexts(categories).subList(0, 5));

        AppScreens.click(categories, "Audio");
        // The tap starts an activity instead of swapping a fragment, so its intent is taken from
        // the recorded starts.
        Intent next = AppScreens.nextStarted(main);
        // Built from that intent, so the stores screen gets the category chosen in the list.
        StoresByCategoryActivity stores = Robolectric.buildActivity(StoresByCategoryActivity.class, next).setup().get();
        View root = stores.getWindow().getDecorView();
        // The toolbar title carries the tapped category's name.
        assertEquals("Audio", AppScreens.find(root, Toolbar.class).getTitle().toString());
        waitUntil(() -> !listTexts(root).isEmpty());
        // The one store of that category gives three texts in order: "N", the store name and its
        // rate line.
        assertEquals(Arrays.asList("N", "Northwind Audio", "Up to 8%"), listTexts(root));
    }
}
