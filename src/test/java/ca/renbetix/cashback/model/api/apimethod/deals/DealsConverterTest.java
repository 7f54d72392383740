/*
 * Loads the top deals through offerListUseCase from StandInBackend, started and stopped around
 * each test, and checks how each Coupon card is filled and what its click posts. The second test
 * loads the same deals with the default locale set to Egyptian Arabic with Arabic digits, and
 * expects loading to finish with the percentage written in those digits.
 */
package ca.renbetix.cashback.model.api.apimethod.deals;

import static org.junit.Assert.assertEquals;

import ca.renbetix.cashback.StandInBackend;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.presentation.coupons.adapter.Coupon;
import ca.renbetix.cashback.presentation.value.CashbackOpenEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class DealsConverterTest {

    @Before
    public void startServer() {
        StandInBackend.start();
    }

    @After
    public void stopServer() {
        StandInBackend.stop();
    }

    @Test
    public void aTopDealCardShowsItsStoresCashbackLogoAndCodeAndOpensTheDealLink() {
        List<List<Coupon>> lists = new ArrayList<>();
        Subscription s = TheApplication.getComponent().offerListUseCase().execute(null).subscribe(lists::add);
        StandInBackend.waitUntil(() -> !lists.isEmpty());
        s.unsubscribe();
        List<CashbackOpenEvent> opened = new ArrayList<>();
        // Subscribed after loading so the first entry is the event that onCardClick posts.
        TheApplication.getEventBus().ofType(CashbackOpenEvent.class).subscribe(opened::add);

        List<String> cards = new ArrayList<>();
        for (Coupon c : lists.get(0)) {
            cards.add(c.getTitle() + " | " + c.getImage() + " | " + c.getCta());
        }
        // Bytewell: "upto" 6.5 rounds to 7; Pocketline: "fixed" 3.0 is a plain "Get".
        assertEquals("Up to 7% | https://img.example.com/logos/1.png | BYTE10", cards.get(0));
        assertEquals("Get 3% | https://img.example.com/logos/2.png | TAB20", cards.get(1));

        // Clicking the first card is expected to post a CashbackOpenEvent carrying the deal's link
        // and the store id 1.
        lists.get(0).get(0).onCardClick();
        assertEquals("https://shop.example.com/go/offer/501", opened.get(0).getUrl());
        assertEquals(1L, opened.get(0).getStoreId());
    }

    @Test
    public void dealsLoadWhereTheDeviceWritesArabicDigits() {
        Locale before = Locale.getDefault();
        // The -u-nu-arab extension asks for Arabic-Indic digits, so numbers formatted with the
        // default locale come out in them.
        Locale.setDefault(Locale.forLanguageTag("ar-EG-u-nu-arab"));
        List<List<Coupon>> lists = new ArrayList<>();
        try {
            Subscription s = TheApplication.getComponent().offerListUseCase().execute(null).subscribe(lists::add);
            StandInBackend.waitUntil(() -> !lists.isEmpty());
            s.unsubscribe();
        } finally {
            // The locale is restored in finally even when waitUntil times out, so other tests keep
            // the old default; the titles were built during loading, so the check below still sees
            // Arabic digits.
            Locale.setDefault(before);
        }
        assertEquals("Up to \u0667%", lists.get(0).get(0).getTitle());
    }
}
