/*
 * Drives AuthActivity end to end under Robolectric against the server StandInBackend runs. It
 * covers the region picker, Google and Facebook sign-up and sign-in, refused or cancelled social
 * logins, and the result returned when the screen was opened for a cashback link. AuthScreen
 * supplies the form and dialog helpers. Auth and LoginManager get a preset account before a social
 * button is tapped. Success is judged by the activity finishing and by the server profile of the
 * saved token.
 */
package ca.renbetix.cashback.presentation.auth;

import static ca.renbetix.cashback.StandInBackend.waitUntil;
import static ca.renbetix.cashback.presentation.auth.AuthScreen.dialog;
import static ca.renbetix.cashback.presentation.auth.AuthScreen.failsWith;
import static ca.renbetix.cashback.presentation.auth.AuthScreen.loggedIn;
import static ca.renbetix.cashback.presentation.auth.AuthScreen.page;
import static ca.renbetix.cashback.presentation.auth.AuthScreen.tap;
import static ca.renbetix.cashback.presentation.auth.AuthScreen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import app.navigation.FragmentInjector;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.StandInBackend;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.presentation.auth.login.LoginFragment;
import ca.renbetix.cashback.presentation.auth.register.RegisterFragment;
import ca.renbetix.cashback.presentation.main.MainActivity;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BiConsumer;

@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {

    private static final String MOROCCO = "https://cashback.ma.example/api/v1/";

    @Before
    public void setUp() {
        StandInBackend.start();
    }

    @After
    public void tearDown() {
        // Resetting both preset accounts to null before stopping the server keeps one test's
        // social account from answering in the next.
        Auth.setStandInAccount(null, null);
        LoginManager.setStandInAccount(null);
        StandInBackend.stop();
    }

    /** The region picker opened from the region control, which shows {@code current}. */
    private static ListView openRegionPicker(AuthActivity auth, String current) {
        // Tapping the control labelled with the current region opens an AlertDialog list. The
        // asserts pin its two rows to REGIONS in order, so a checked position is a REGIONS index.
        tap(page(auth, LoginFragment.class), current);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(AuthActivity.REGIONS[0], list.getAdapter().getItem(0));
        assertEquals(AuthActivity.REGIONS[1], list.getAdapter().getItem(1));
        assertEquals(2, list.getAdapter().getCount());
        return list;
    }

    @Test
    public void theChosenRegionRoutesLaterRequestsAndIsKept() {
        ActivityController<AuthActivity> first = AuthScreen.open(new Intent());
        ListView regions = openRegionPicker(first.get(), AuthActivity.REGIONS[0]);
        // REGIONS[0] is checked at first. Clicking row 1 closes the dialog and switches apiUrl to
        // Morocco immediately.
        assertEquals(0, regions.getCheckedItemPosition());
        shadowOf(regions).performItemClick(1);
        assertNull(dialog());
        assertEquals(MOROCCO, TheApplication.apiUrl);
        // view asserts the register page also shows the new region name.
        AuthScreen.view(page(first.get(), RegisterFragment.class), AuthActivity.REGIONS[1]);
        // Neither a back press nor a full destroy reverts the choice. The new activity below opens
        // with row 1 checked, so the choice was saved and not just held in the first activity.
        first.get().onBackPressed();
        assertEquals(MOROCCO, TheApplication.apiUrl);
        first.pause().stop().destroy();

        AuthActivity again = AuthScreen.open(new Intent()).get();
        assertEquals(1, openRegionPicker(again, AuthActivity.REGIONS[1]).getCheckedItemPosition());
        assertEquals(MOROCCO, TheApplication.apiUrl);
    }

    private static void deliverGoogleResult(AuthActivity auth, int resultCode) {
        // Pops the pending started-for-result intent and feeds it back with resultCode, as if the
        // Google screen had returned. A request must already be pending.
        Intent signIn = shadowOf(auth).getNextStartedActivityForResult().intent;
        shadowOf(auth).receiveResult(signIn, resultCode, new Intent());
    }

    /** Signs up on the register tab, logs out, then signs in on the login tab, as one account. */
    private void signUpThenSignIn(String firstName, BiConsumer<AuthActivity, View> signIn) {
        // The register tab runs first so the account exists when the login tab signs in. Each
        // round uses a new activity and clears the token at the end, so the second round starts
        // logged out.
        for (Class<? extends Fragment> tab : new Class[] {RegisterFragment.class, LoginFragment.class}) {
            ActivityController<AuthActivity> controller = AuthScreen.open(new Intent());
            AuthActivity auth = controller.get();
            signIn.accept(auth, page(auth, tab));
            waitUntil(auth::isFinishing);
            // The profile must carry the first name passed in, for example "Google" in the Google
            // test.
            assertTrue(AuthScreen.profile().contains("\"first_name\":\"" + firstName + "\""));
            controller.pause().stop().destroy();
            TheApplication.getComponent().userSession().clearToken();
        }
    }

    @Test
    public void googleSignUpThenSignInGoThroughTheSocialEndpoints() {
        Auth.setStandInAccount("gail@gmail.example", "google-token-1");
        signUpThenSignIn("Google", (auth, page) -> {
            page.findViewById(R.id.google_sign_in).performClick();
            deliverGoogleResult(auth, Activity.RESULT_OK);
        });
    }

    @Test
    public void googleSignUpThatNeedsConsentSignsUpOnceConsentIsGiven() {
        // With a null token on the preset account, the first result leads to another
        // started-for-result request; the wait holds until it appears.
        Auth.setStandInAccount("gail@gmail.example", null);
        AuthActivity auth = AuthScreen.open(new Intent()).get();
        page(auth, RegisterFragment.class).findViewById(R.id.google_sign_in).performClick();
        deliverGoogleResult(auth, Activity.RESULT_OK);
        waitUntil(() -> shadowOf(auth).peekNextStartedActivityForResult() != null);
        // Each deliverGoogleResult pops one pending request, so by the second call another must
        // have been started after the first was answered.
        Auth.setStandInAccount("gail@gmail.example", "google-token-1");
        deliverGoogleResult(auth, Activity.RESULT_OK);
        deliverGoogleResult(auth, Activity.RESULT_OK);
        waitUntil(auth::isFinishing);
        assertTrue(AuthScreen.profile().contains("\"first_name\":\"Google\""));
    }

    @Test
    public void facebookSignUpThenSignInGoThroughTheSocialEndpoints() {
        signUpThenSignIn("Facebook", (auth, page) -> {
            LoginManager.setStandInAccount("facebook-token-1");
            page.findViewById(R.id.fb_sign_in).performClick();
        });
    }

    @Test
    public void cancelledOrRefusedSocialSignInLeavesTheUserOut() {
        AuthActivity auth = AuthScreen.open(new Intent()).get();
        View login = page(auth, LoginFragment.class);

        login.findViewById(R.id.google_sign_in).performClick();
        // A cancelled Google result shows the "Can't log in" dialog. It is dismissed so the next
        // check starts with no dialog.
        deliverGoogleResult(auth, Activity.RESULT_CANCELED);
        assertEquals("Can't log in", dialog());
        ShadowDialog.getLatestDialog().dismiss();

        // With no Facebook account preset, tapping shows no dialog, unlike the cancelled Google
        // case.
        login.findViewById(R.id.fb_sign_in).performClick();
        assertNull(dialog());

        // A Facebook token the server has never signed up fails with the sign-up-first message.
        // failsWith also waits for the progress toast's error state.
        LoginManager.setStandInAccount("never-signed-up");
        login.findViewById(R.id.fb_sign_in).performClick();
        failsWith("Authentication error\nThis account is not signed up yet. Please sign up first.");

        // None of the three attempts saved a token or closed the screen.
        assertFalse(loggedIn());
        assertFalse(auth.isFinishing());
    }

    @Test
    public void openedForACashbackLinkReturnsItToTheCaller() {
        // Ann is registered on the server first so the email login below succeeds. The intent
        // carries store 42, a parent activity, a URL and a title.
        StandInBackend.register("Ann", "Lee", "ann@example.com", "secret1");
        Intent intent = FragmentInjector.authBuilder(42L)
                .setParentActivity(MainActivity.class)
                .setUrl("https://shop.example/go/42")
                .setUrlTitle("Shop Forty-Two")
                .createIntent(RuntimeEnvironment.getApplication());
        AuthActivity auth = AuthScreen.open(intent).get();
        View form = page(auth, LoginFragment.class);
        type(form, R.string.hint_email, "ann@example.com");
        type(form, R.string.hint_password, "secret1");
        tap(form, R.string.login);
        waitUntil(auth::isFinishing);

        // After login the activity returns RESULT_OK and echoes the launching intent's URL, title
        // and store id, so the caller can carry on to the link.
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        Intent result = shadowOf(auth).getResultIntent();
        assertEquals("https://shop.example/go/42", result.getStringExtra(AuthActivity.EXTRA_URL));
        assertEquals("Shop Forty-Two", result.getStringExtra(AuthActivity.EXTRA_URL_TITLE));
        assertEquals(42L, result.getLongExtra(AuthActivity.EXTRA_STORE_ID, 0));
    }
}
