/*
 * Loads a store list through the component's longKeyStoreListLoader from StandInBackend, started
 * and stopped around each test, and checks each StoreItem's getters and the LongValue its action
 * posts on the event bus.
 */
package ca.renbetix.cashback.mapper.stores;

import static org.junit.Assert.assertEquals;

import ca.renbetix.cashback.StandInBackend;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.presentation.stores.item.StoreItem;
import ca.renbetix.cashback.presentation.value.LongValue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class StoreItemMapperTest {

    @Before
    public void startServer() {
        StandInBackend.start();
    }

    @After
    public void stopServer() {
        StandInBackend.stop();
    }

    @Test
    public void aCategoryRowShowsTheCashbackTextTheLogoAndTheStoreNameAndOpensTheStore() {
        List<List<StoreItem>> lists = new ArrayList<>();
        // Key 32 is passed as given; the first emitted list is kept and the subscription dropped
        // once it arrives.
        Subscription s = TheApplication.getComponent().longKeyStoreListLoader().execute(32L).subscribe(lists::add);
        StandInBackend.waitUntil(() -> !lists.isEmpty());
        s.unsubscribe();
        List<LongValue> opened = new ArrayList<>();
        // Subscribed after the load so that the first entry is the one posted by runAction below.
        TheApplication.getEventBus().ofType(LongValue.class).subscribe(opened::add);

        // Store getters are crossed: the row's description is the logo URL and its "logoUrl" the
        // store name, which is what ItemStoresBinding shows.
        List<String> rows = new ArrayList<>();
        for (StoreItem item : lists.get(0)) {
            rows.add(item.getName() + " | " + item.getDescription() + " | " + item.getLogoUrl());
        }
        assertEquals("[Get 7% | https://img.example.com/logos/7.png | Copperpot Kitchen, "
                + "Up to 3% | https://img.example.com/logos/8.png | 9 Lanes Market]", rows.toString());

        // The second row is 9 Lanes Market, whose action is expected to post 8, the number also
        // seen in its logo URL.
        lists.get(0).get(1).runAction();
        assertEquals(8L, opened.get(0).getValue());
    }
}
