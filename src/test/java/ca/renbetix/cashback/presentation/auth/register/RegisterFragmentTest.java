/*
 * Exercises the sign-up tab of the auth screen in Robolectric against StandInBackend. setUp starts
 * the server, opens the auth screen, selects the second tab and keeps the register page's view, so
 * every test begins on an empty sign-up form. The fill helper types all five fields in one go. One
 * test shows that a valid sign-up stores a profile and closes the screen. The other checks the
 * local form rules before any request and then a server refusal for an email that is already
 * taken.
 */
package ca.renbetix.cashback.presentation.auth.register;

import static ca.renbetix.cashback.StandInBackend.waitUntil;
import static ca.renbetix.cashback.presentation.auth.AuthScreen.dialog;
import static ca.renbetix.cashback.presentation.auth.AuthScreen.failsWith;
import static ca.renbetix.cashback.presentation.auth.AuthScreen.loggedIn;
import static ca.renbetix.cashback.presentation.auth.AuthScreen.tap;
import static ca.renbetix.cashback.presentation.auth.AuthScreen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.StandInBackend;
import ca.renbetix.cashback.presentation.auth.AuthActivity;
import ca.renbetix.cashback.presentation.auth.AuthScreen;

import net.steamcrafted.loadtoast.LoadToast;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterFragmentTest {

    /**
     * Set in setUp and shared by the tests and the fill helper.
     */
    private AuthActivity auth;
    private View form;

    @Before
    public void setUp() {
        StandInBackend.start();
        auth = AuthScreen.open(new Intent()).get();
        ((TabLayout) auth.findViewById(R.id.tab_layout)).getTabAt(1).select();
        form = AuthScreen.page(auth, RegisterFragment.class);
    }

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    /**
     * Types every field in form order. An empty string clears a field, which the tests use to
     * blank one value.
     */
    private void fill(String first, String last, String email, String password, String confirmation) {
        type(form, R.string.hint_first_name, first);
        type(form, R.string.hint_last_name, last);
        type(form, R.string.hint_email, email);
        type(form, R.string.hint_password, password);
        type(form, R.string.hint_confirm_password, confirmation);
    }

    @Test
    public void signingUpLogsTheNewUserIn() {
        // Password and confirmation match, so the form passes the local checks and the request is
        // sent.
        fill("Cy", "Dunn", "cy@example.com", "secret1", "secret1");
        tap(form, R.string.signup);
        // Signing up logs the user in and finishes the auth activity, so this waits for the
        // server's answer to be handled.
        waitUntil(auth::isFinishing);

        String profile = AuthScreen.profile();
        // The profile is passed as the assertion message, so a failure prints what was actually
        // stored.
        assertTrue(profile, profile.contains("\"first_name\":\"Cy\"") && profile.contains("\"last_name\":\"Dunn\"")
                && profile.contains("\"email\":\"cy@example.com\""));
    }

    @Test
    public void formRulesAndATakenEmailKeepTheUserOut() {
        LoadToast before = LoadToast.getLatest();
        tap(form, R.string.signup);
        // All four required fields are reported empty. No mismatch is listed because the empty
        // password and empty confirmation are equal.
        assertEquals("Can't sign up\nFirst name is empty\nLast name is empty\nEmail is empty\nPassword is empty",
                dialog());
        fill("Cy", "Dunn", "cy@example", "secret1", "secret2");
        tap(form, R.string.signup);
        // Names pass, "cy@example" fails the format check, and secret1 against secret2 gives the
        // mismatch line.
        assertEquals("Can't sign up\nEmail is not valid\nPasswords don't match", dialog());
        type(form, R.string.hint_email, "cy@example.com");
        // The email is fixed and the confirmation blanked: "secret1" against "" still counts as a
        // mismatch, not as an empty field.
        type(form, R.string.hint_confirm_password, "");
        tap(form, R.string.signup);
        assertEquals("Can't sign up\nPasswords don't match", dialog());
        // No request was started during the three refusals, since each one would first have put up
        // a new progress toast.
        assertSame(before, LoadToast.getLatest());

        // Registered only now, after the local checks, so the next valid submit reaches the server
        // and is refused because the address is taken.
        StandInBackend.register("Cyril", "Dunn", "cy@example.com", "other1");
        // Restores the matching confirmation so the form passes locally.
        type(form, R.string.hint_confirm_password, "secret1");
        tap(form, R.string.signup);
        failsWith("Authentication error\nA user with this e-mail already exists.");
        assertFalse(loggedIn());
        assertFalse(auth.isFinishing());
    }
}
