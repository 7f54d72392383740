/*
 * Checks that the store detail coupon use case returns each store's own coupon titles from the
 * StandInBackend server. It also checks that store 1 still gets its own titles when read again
 * from its fresh cache after store 2 was loaded. couponsOf renders the first emitted list's titles
 * with toString, so a whole list is compared as one string.
 */
package ca.renbetix.cashback.model.api.service;

import static org.junit.Assert.assertEquals;

import ca.renbetix.cashback.StandInBackend;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.presentation.storedetail.coupons.item.CouponItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class CouponApiTest {

    @Before
    public void startServer() {
        StandInBackend.start();
    }

    @After
    public void stopServer() {
        StandInBackend.stop();
    }

    /** The titles of the first list the store's coupon use case gives. */
    private static String couponsOf(long storeId) {
        List<String> lists = new ArrayList<>();
        // Only the first emission is kept: waitUntil returns once lists is non-empty, and the
        // subscription is then dropped.
        Subscription s = TheApplication.getComponent().storeDetailListUseCase().execute(storeId).subscribe(items -> {
            List<String> titles = new ArrayList<>();
            for (CouponItem item : items) {
                titles.add(item.getTitle());
            }
            lists.add(titles.toString());
        });
        StandInBackend.waitUntil(() -> !lists.isEmpty());
        s.unsubscribe();
        return lists.get(0);
    }

    @Test
    public void aStoreShowsOnlyItsOwnCouponsAlsoFromTheCacheAfterAnotherStore() {
        // Titles are compared exactly as stored, markup included, so the bold tags in store 1's
        // first coupon must reach the item unchanged.
        String byteWell = "[<b>10% off</b> all laptops, Free shipping on orders over $50]";
        String pocketline = "[$20 off any tablet]";

        // Store 2 is loaded in between so that a cache read keyed wrongly would give store 1 the
        // other store's coupons.
        assertEquals(byteWell, couponsOf(1));
        assertEquals(pocketline, couponsOf(2));
        // Store 1's cache is still fresh, so this time the list comes from the local table.
        assertEquals(byteWell, couponsOf(1));
    }
}
