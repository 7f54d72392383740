/*
 * Robolectric tests of the store detail screen, run against StandInBackend. Each test clears the
 * view model cache, starts the backend and, where needed, puts a registered user's token into the
 * session. It then opens the screen, either by tapping a row in a category list or through
 * AppScreens.openStore. Loads are asynchronous, so the tests poll with waitUntil until texts, menu
 * items or the backend's favourite list show the expected state. The checks cover coupons and
 * images, toggling the favourite on the server, opening the description screen, and the error that
 * the detail use case posts for an unknown store.
 */
package ca.renbetix.cashback.presentation.storedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import app.navigation.FragmentInjector;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.StandInBackend;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.ViewModelCache;
import ca.renbetix.cashback.presentation.AppScreens;
import ca.renbetix.cashback.presentation.stores.StoresByCategoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class StoreDetailActivityTest {

    @Before
    public void setUp() {
        // Clearing the cache stops a view model from an earlier test from serving its data here;
        // the first test later reads this screen's view model back from the same cache.
        ViewModelCache.clear();
        StandInBackend.start();
    }

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void aStoreTapOpensItsDetailWithCouponsAndFavouriteState() {
        // register returns the new account's session token; store 3 is made a favourite before the
        // session is set, so the detail screen has to read that state from the server.
        String token = StandInBackend.register("ada@example.com");
        StandInBackend.addFavourite(token, 3);
        TheApplication.getComponent().userSession().setToken(token);
        // The intent comes from the category builder for category 13 titled "Audio"; setup() takes
        // the activity through create, start and resume.
        StoresByCategoryActivity list = Robolectric.buildActivity(StoresByCategoryActivity.class,
                FragmentInjector.storesByCategoryBuilder(13L, "Audio").buildIntent(RuntimeEnvironment.getApplication()))
                .setup().get();
        View listRoot = list.getWindow().getDecorView();
        // The list fills asynchronously, so the test polls for the row's name before tapping it.
        StandInBackend.waitUntil(() -> AppScreens.find(listRoot, TextView.class, "Northwind Audio") != null);

        AppScreens.rowOf(AppScreens.find(listRoot, TextView.class, "Northwind Audio")).performClick();
        // The detail intent may be started only after asynchronous work, so the test peeks until
        // it exists; getNextStartedActivity then consumes it.
        StandInBackend.waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), intent.getComponent().getClassName());
        StoreDetailActivity detail = AppScreens.openStore(intent, "Northwind Audio");

        View root = detail.getWindow().getDecorView();
        // The coupon line is the last text polled for; once it shows, the store name and its
        // cashback line are expected to be drawn too.
        StandInBackend.waitUntil(() -> AppScreens.texts(root).contains("Headphones from $29"));
        List<String> texts = AppScreens.texts(root);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Northwind Audio", "Up to 8%")));
        // The images are loaded from the view model's URLs (ImageBindingAdapter.loadImage).
        StoreDetailViewModel viewModel = ViewModelCache.provide(StoreDetailActivity.class.getName() + 3L, null);
        // The cache key is the activity class name with the store id appended, ending in
        // "StoreDetailActivity3" here; both image URLs carry that id 3.
        assertEquals("https://img.example.com/banners/3.jpg", viewModel.getImage());
        assertEquals("https://img.example.com/logos/3.png", viewModel.getLogoUrl());
        Menu menu = ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu();
        // The favourite item exists only once the toolbar menu is built, and it turns checked only
        // after the server's favourite list has been read, so both conditions are polled.
        StandInBackend.waitUntil(() -> menu.findItem(R.id.action_favorite) != null
                && menu.findItem(R.id.action_favorite).isChecked());
    }

    @Test
    public void theFavouriteControlAddsAndRemovesTheStoreOnTheServer() {
        String token = StandInBackend.register("ada@example.com");
        TheApplication.getComponent().userSession().setToken(token);
        // This account has no favourites, so the item is expected to start unchecked once the menu
        // exists.
        StoreDetailActivity detail = AppScreens.openStore(3L, "Northwind Audio");
        Menu menu = ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu();
        StandInBackend.waitUntil(() -> menu.findItem(R.id.action_favorite) != null);
        assertFalse(menu.findItem(R.id.action_favorite).isChecked());

        // Each tap toggles the favourite. The first adds store 3 ("[3]"), the second removes it
        // ("[]"). After each tap the test waits for the checked state to flip, then expects the
        // server list to show the change already.
        menu.performIdentifierAction(R.id.action_favorite, 0);
        StandInBackend.waitUntil(() -> menu.findItem(R.id.action_favorite).isChecked());
        assertEquals("[3]", StandInBackend.favourites(token));

        menu.performIdentifierAction(R.id.action_favorite, 0);
        StandInBackend.waitUntil(() -> !menu.findItem(R.id.action_favorite).isChecked());
        assertEquals("[]", StandInBackend.favourites(token));
    }

    @Test
    public void theDescriptionOpensRenderedInDescriptionActivity() {
        // No session is set here; the description item is still expected in the menu.
        StoreDetailActivity detail = AppScreens.openStore(1L, "Bytewell Computers");
        Menu menu = ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu();
        StandInBackend.waitUntil(() -> menu.findItem(R.id.action_description) != null);

        menu.performIdentifierAction(R.id.action_description, 0);
        // The description screen starts at once on the tap, so no polling is needed before taking
        // its intent.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(DescriptionActivity.class.getName(), intent.getComponent().getClassName());
        // The description screen is built only from the forwarded intent and must show the store
        // name and its description text.
        DescriptionActivity description = Robolectric.buildActivity(DescriptionActivity.class, intent).setup().get();
        List<String> texts = AppScreens.texts(description.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Bytewell Computers", "Laptops, desktops and accessories")));
    }

    @Test
    public void withoutASessionAStoreTheServerDoesNotKnowReportsTheServersError() {
        List<Throwable> posted = new ArrayList<>();
        // The use case reports failures through the application event bus, so the test collects
        // every Throwable posted there.
        TheApplication.getEventBus().ofType(Throwable.class).subscribe(posted::add);
        // Store 99 is requested with no token set; subscribing starts the fetch, and the
        // subscription is released once something has been posted.
        Subscription subscription = TheApplication.getComponent().storeDetailUseCase().execute(99L).subscribe();
        StandInBackend.waitUntil(() -> !posted.isEmpty());
        subscription.unsubscribe();
        assertTrue(posted.toString(), posted.get(0) instanceof HttpException);
    }
}
