/*
 * Helps the auth tests open AuthActivity through a Robolectric controller and find a tab's page by
 * fragment class. They type into and tap views found by their visible label, read the shown dialog
 * as text, and inspect the saved session token. Each input helper idles the main looper afterwards
 * so posted UI work has run before the next check. Label lookups go through AppScreens.find, so
 * only shown views match.
 */
package ca.renbetix.cashback.presentation.auth;

import static ca.renbetix.cashback.StandInBackend.waitUntil;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.StandInBackend;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.model.session.TokenMissingException;
import ca.renbetix.cashback.presentation.AppScreens;

import net.steamcrafted.loadtoast.LoadToast;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Test support for the sign-in screens: the form a user fills in, its dialogs, the session it leaves. */
public final class AuthScreen {

    private AuthScreen() {
    }

    public static ActivityController<AuthActivity> open(Intent intent) {
        return Robolectric.buildActivity(AuthActivity.class, intent).setup();
    }

    /**
     * Returns the view of the first fragment of the requested type. If the tab's fragment was
     * never added, it fails with an AssertionError naming the class.
     */
    public static View page(AuthActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The field whose hint, or the button whose text, is the string {@code label}. */
    public static TextView view(View root, int label) {
        // Resolves the resource against the root's context, so R.string.hint_email matches the
        // hint text actually displayed.
        return view(root, root.getContext().getString(label));
    }

    public static TextView view(View root, String label) {
        TextView found = AppScreens.find(root, TextView.class, label);
        assertNotNull("no view labelled " + label, found);
        return found;
    }

    public static void type(View root, int hint, String text) {
        view(root, hint).setText(text);
        ShadowLooper.idleMainLooper();
    }

    public static void tap(View root, int text) {
        tap(root, root.getContext().getString(text));
    }

    /**
     * AppScreens.click climbs from the labelled text to the nearest ancestor with a click
     * listener, so a label inside a clickable row or control still works.
     */
    public static void tap(View root, String text) {
        AppScreens.click(root, text);
        ShadowLooper.idleMainLooper();
    }

    /** Title, then the message if any, of the dialog on screen. */
    public static String dialog() {
        // Idles first so a dialog posted by the last action is showing before it is read.
        ShadowLooper.idleMainLooper();
        Dialog d = AppScreens.shownDialog();
        if (d == null) {
            return null;
        }
        // The title is read from the alertTitle view. The message is appended after a newline only
        // when non-empty, giving for example "Authentication error\nThis account is not signed up
        // yet. Please sign up first.".
        String text = String.valueOf(((TextView) d.findViewById(R.id.alertTitle)).getText());
        TextView message = d.findViewById(android.R.id.message);
        if (message != null && message.getText().length() > 0) {
            text += "\n" + message.getText();
        }
        return text;
    }

    /** The dialog, once the progress toast shows the failure state. */
    public static void failsWith(String text) {
        // Polls until both hold at once: the dialog reads text and the latest LoadToast is in
        // STATE_ERROR.
        waitUntil(() -> text.equals(dialog()) && LoadToast.STATE_ERROR.equals(LoadToast.getLatest().getState()));
    }

    public static boolean loggedIn() {
        try {
            // A saved empty token counts as logged out, as does the TokenMissingException thrown
            // when no token is saved.
            return !TheApplication.getComponent().userSession().getToken().isEmpty();
        } catch (TokenMissingException e) {
            return false;
        }
    }

    /** The server's profile of the saved session token, as JSON. */
    public static String profile() {
        try {
            // Looks up the server's stored profile for the current token. A missing token becomes
            // an AssertionError, so callers need not declare the checked exception.
            return StandInBackend.profile(TheApplication.getComponent().userSession().getToken()).toString();
        } catch (TokenMissingException e) {
            throw new AssertionError("no token saved");
        }
    }
}
