/*
 * Drives the login tab of the auth screen in Robolectric against StandInBackend, which setUp
 * starts with one registered user (Ann Lee) and tearDown stops. The tests reach the form through
 * AuthScreen helpers: page finds the LoginFragment's view, type fills a field found by its hint,
 * tap presses a button found by its label, and dialog, failsWith and loggedIn read the outcome.
 * One test follows the whole path from the main drawer's login hint to a drawer showing the user.
 * The others check that local validation blocks any request, that server refusals show the
 * server's reason, and that the progress toast leaves and comes back with the screen while a
 * request hangs.
 */
package ca.renbetix.cashback.presentation.auth.login;

import static ca.renbetix.cashback.StandInBackend.waitUntil;
import static ca.renbetix.cashback.presentation.AppScreens.texts;
import static ca.renbetix.cashback.presentation.auth.AuthScreen.dialog;
import static ca.renbetix.cashback.presentation.auth.AuthScreen.failsWith;
import static ca.renbetix.cashback.presentation.auth.AuthScreen.loggedIn;
import static ca.renbetix.cashback.presentation.auth.AuthScreen.page;
import static ca.renbetix.cashback.presentation.auth.AuthScreen.tap;
import static ca.renbetix.cashback.presentation.auth.AuthScreen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.StandInBackend;
import ca.renbetix.cashback.databinding.MainNavHeaderBinding;
import ca.renbetix.cashback.presentation.auth.AuthActivity;
import ca.renbetix.cashback.presentation.auth.AuthScreen;
import ca.renbetix.cashback.presentation.main.MainActivity;

import com.pixplicity.easyprefs.library.Prefs;

import net.steamcrafted.loadtoast.LoadToast;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;
import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    @Before
    public void setUp() {
        StandInBackend.start();
        StandInBackend.register("Ann", "Lee", "ann@example.com", "secret1");
    }

    @After
    public void tearDown() {
        // Pairs with start in setUp, so the server's lifetime is bounded by one test.
        StandInBackend.stop();
    }

    @Test
    public void drawerHintOpensTheScreenAndLoginPutsTheUserInTheDrawer() {
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        NavigationView nav = main.findViewById(R.id.navigation_view);
        // The logged-out menu has no log_out item, so its later appearance proves the login
        // changed the drawer.
        assertNull(nav.getMenu().findItem(R.id.log_out));
        // The header is data-bound, so getBinding returns the binding and the login hint can be
        // clicked through its field.
        MainNavHeaderBinding header = DataBindingUtil.getBinding(nav.getHeaderView(0));
        header.loginHint.performClick();
        // Robolectric records the started activity instead of launching it, so the intent is taken
        // here and opened by hand below.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), intent.getComponent().getClassName());
        // Main goes to the background while the auth screen runs; restart and resume further down
        // mirror the user coming back to it.
        mainController.pause().stop();

        AuthActivity auth = AuthScreen.open(intent).get();
        View form = page(auth, LoginFragment.class);
        type(form, R.string.hint_email, "ann@example.com");
        type(form, R.string.hint_password, "secret1");
        tap(form, R.string.login);
        // A successful login finishes the auth activity, so this is the signal that the response
        // has arrived and been handled.
        waitUntil(auth::isFinishing);
        assertEquals(LoadToast.STATE_SUCCESS, LoadToast.getLatest().getState());
        // The saved profile is JSON, so the stored email is matched as a quoted key and value
        // pair.
        assertTrue(AuthScreen.profile().contains("\"email\":\"ann@example.com\""));

        // Resuming lets main pick up the new session. Passing false to openDrawer skips the
        // animation, so the drawer is open at once.
        mainController.restart().resume();
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // Both changes are awaited because the menu and the header name ("Ann" plus "Lee" from
        // setUp) may update at different times.
        waitUntil(() -> nav.getMenu().findItem(R.id.log_out) != null
                && texts(nav.getHeaderView(0)).contains("Ann Lee"));
    }

    @Test
    public void emptyOrMalformedFieldsAreRefusedBeforeSending() {
        // An empty Intent is enough to open the auth screen with the login page reachable.
        AuthActivity auth = AuthScreen.open(new Intent()).get();
        View form = page(auth, LoginFragment.class);
        // The latest toast is kept so that the end of the test can show no new one was created.
        LoadToast before = LoadToast.getLatest();

        tap(form, R.string.login);
        // Each broken rule gets its own line under the title; with nothing typed, both fields are
        // reported empty.
        assertEquals("Can't log in\nEmail is empty\nPassword is empty", dialog());
        // "ann@example" is not empty but fails the email format check, so the message changes from
        // empty to not valid.
        type(form, R.string.hint_email, "ann@example");
        tap(form, R.string.login);
        assertEquals("Can't log in\nEmail is not valid\nPassword is empty", dialog());
        type(form, R.string.hint_password, "secret1");
        tap(form, R.string.login);
        // Once the password is filled, only the email error remains.
        assertEquals("Can't log in\nEmail is not valid", dialog());
        type(form, R.string.hint_email, "ann@example.com");
        // Typing an empty string clears the password, so the email passes and only the password
        // error is left.
        type(form, R.string.hint_password, "");
        tap(form, R.string.login);
        assertEquals("Can't log in\nPassword is empty", dialog());

        // No request started: every request first puts the progress toast up.
        assertSame(before, LoadToast.getLatest());
        // After four refusals no session was stored.
        assertFalse(loggedIn());
    }

    @Test
    public void unknownUserAndWrongPasswordFailWithTheServersReason() {
        AuthActivity auth = AuthScreen.open(new Intent()).get();
        View form = page(auth, LoginFragment.class);

        type(form, R.string.hint_email, "bob@example.com");
        type(form, R.string.hint_password, "secret1");
        tap(form, R.string.login);
        failsWith("Authentication error\nThis account is not signed up yet. Please sign up first.");

        type(form, R.string.hint_email, "ann@example.com");
        type(form, R.string.hint_password, "wrong-one");
        tap(form, R.string.login);
        // The account exists but the password differs, giving the server's invalid-credentials
        // reason under the same title.
        failsWith("Authentication error\nInvalid email or password");

        assertFalse(loggedIn());
        // A failed login keeps the screen open so the user can try again.
        assertFalse(auth.isFinishing());
    }

    @Test
    public void leavingWhileALoginIsUnderWayTakesTheProgressAwayUntilTheScreenReturns() throws Exception {
        // Port 0 lets the system pick a free port. The socket accepts connections but never
        // answers, so the login request hangs and its progress toast stays up.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Set before the screen opens, so the login request goes to the silent socket instead
            // of StandInBackend.
            Prefs.putString("api_host_override", "http://127.0.0.1:" + silent.getLocalPort());
            ActivityController<AuthActivity> controller = AuthScreen.open(new Intent());
            View content = controller.get().findViewById(android.R.id.content);
            View form = page(controller.get(), LoginFragment.class);
            type(form, R.string.hint_email, "ann@example.com");
            type(form, R.string.hint_password, "secret1");
            tap(form, R.string.login);
            // The progress toast is found as a view tagged with LoadToast.VIEW_TAG inside the
            // content view.
            waitUntil(() -> content.findViewWithTag(LoadToast.VIEW_TAG) != null);

            controller.pause().stop();
            // Stopping the screen removes the toast view even though the request is still pending.
            assertNull(content.findViewWithTag(LoadToast.VIEW_TAG));
            controller.restart().resume();
            // Resuming puts the toast back because the request has not yet finished.
            waitUntil(() -> content.findViewWithTag(LoadToast.VIEW_TAG) != null);

            // Closing the socket breaks the pending connection, so the request fails and the toast
            // turns to the error state. The second close at the end of the try block does nothing.
            silent.close();
            waitUntil(() -> LoadToast.STATE_ERROR.equals(LoadToast.getLatest().getState()));
        }
    }
}
