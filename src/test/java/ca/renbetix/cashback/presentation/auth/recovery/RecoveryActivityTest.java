/*
 * Walks the forgot-password path from the login page into RecoveryActivity in Robolectric, against
 * StandInBackend started and stopped around each test. It first checks that empty and malformed
 * emails are refused locally with a dialog. Then an unregistered email gets the server's failure
 * message, and a registered one gets a confirmation whose OK button closes the screen. Server
 * answers arrive asynchronously, so those checks poll with waitUntil instead of asserting at once.
 */
package ca.renbetix.cashback.presentation.auth.recovery;

import static ca.renbetix.cashback.StandInBackend.waitUntil;
import static ca.renbetix.cashback.presentation.auth.AuthScreen.dialog;
import static ca.renbetix.cashback.presentation.auth.AuthScreen.tap;
import static ca.renbetix.cashback.presentation.auth.AuthScreen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.StandInBackend;
import ca.renbetix.cashback.presentation.auth.AuthActivity;
import ca.renbetix.cashback.presentation.auth.AuthScreen;
import ca.renbetix.cashback.presentation.auth.login.LoginFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RecoveryActivityTest {

    @Before
    public void setUp() {
        StandInBackend.start();
    }

    @After
    public void tearDown() {
        StandInBackend.stop();
    }

    @Test
    public void forgotPasswordSendsTheRecoveryEmailToAKnownUser() {
        // Only the last step needs a known user; the unknown-user step uses an address that is
        // never registered.
        StandInBackend.register("Ann", "Lee", "ann@example.com", "secret1");
        ActivityController<AuthActivity> authController = AuthScreen.open(new Intent());
        AuthActivity auth = authController.get();
        // The forgot-password control is on the login page, and tapping it starts
        // RecoveryActivity, which Robolectric records instead of launching.
        tap(AuthScreen.page(auth, LoginFragment.class), R.string.forgot_password);
        Intent intent = shadowOf(auth).getNextStartedActivity();
        assertEquals(RecoveryActivity.class.getName(), intent.getComponent().getClassName());
        authController.pause().stop();

        // Built from the recorded intent, so the recovery screen gets whatever extras the login
        // page put into it.
        RecoveryActivity recovery = Robolectric.buildActivity(RecoveryActivity.class, intent).setup().get();
        assertEquals("Password recovery", recovery.getTitle().toString());
        // The decor view is the form root, so the type and tap helpers search the whole window.
        View form = recovery.getWindow().getDecorView();
        tap(form, R.string.send_recovery_email);
        // With no email, the request is refused locally with a titled dialog listing the one rule
        // broken.
        assertEquals("Can't recover the password\nEmail is empty", dialog());
        type(form, R.string.hint_email, "ann@example");
        tap(form, R.string.send_recovery_email);
        // "ann@example" fails the format check, so the message switches from empty to not valid.
        assertEquals("Can't recover the password\nEmail is not valid", dialog());

        type(form, R.string.hint_email, "bob@example.com");
        tap(form, R.string.send_recovery_email);
        // A well-formed but unregistered address reaches the server, whose reason is shown under
        // the failure title; the answer is async, hence the wait.
        waitUntil(() -> "Password recovery failed\nNo user is registered with that e-mail.".equals(dialog()));

        type(form, R.string.hint_email, "ann@example.com");
        tap(form, R.string.send_recovery_email);
        waitUntil(() -> "A password recovery e-mail has been sent".equals(dialog()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(recovery::isFinishing);
        // The dialog is gone once the button has been pressed.
        assertTrue(dialog() == null);
    }
}
