/*
 * Checks the store search use case against the server StandInBackend runs around each test. A
 * short query yields an empty row list and posts one ResourceAuthError on the application event
 * bus, while a longer query returns the matching store and posts nothing further. The search
 * helper uses only the first list the loader emits.
 */
package ca.renbetix.cashback.model.api.apimethod.stores;

import static org.junit.Assert.assertEquals;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.StandInBackend;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.presentation.stores.item.StoreItem;
import ca.renbetix.cashback.result.ResourceAuthError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class StoresSearchMapperTest {

    @Before
    public void startServer() {
        StandInBackend.start();
    }

    @After
    public void stopServer() {
        StandInBackend.stop();
    }

    private static List<StoreItem> search(String query) {
        List<List<StoreItem>> lists = new ArrayList<>();
        // waitUntil polls until the first list arrives, and only lists.get(0) is returned.
        // Unsubscribing right after means any later emission is not used.
        Subscription s = TheApplication.getComponent().stringKeyStoreListLoader().execute(query).subscribe(lists::add);
        StandInBackend.waitUntil(() -> !lists.isEmpty());
        s.unsubscribe();
        return lists.get(0);
    }

    @Test
    public void aTooShortQueryGivesNoRowsAndTheTooShortMessage() {
        List<Throwable> errors = new ArrayList<>();
        // Subscribed before the first search so the error for the short query is captured. The
        // list spans both searches, so the final size of 1 shows the longer query posted no error.
        TheApplication.getEventBus().ofType(Throwable.class).subscribe(errors::add);

        // A two-character query such as "ki" gives an empty list rather than no emission, so
        // search still returns.
        assertEquals(0, search("ki").size());
        ResourceAuthError tooShort = (ResourceAuthError) errors.get(0);
        assertEquals(R.string.cant_search, tooShort.getTitle());
        assertEquals(R.string.search_query_is_too_short, tooShort.getDetail());

        List<StoreItem> found = search("kitchen");
        assertEquals(1, found.size());
        assertEquals("Copperpot Kitchen", found.get(0).getLogoUrl());
        assertEquals(1, errors.size());
    }
}
