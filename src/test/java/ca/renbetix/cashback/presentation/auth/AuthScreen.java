package ca.renbetix.cashback.presentation.auth;

import static ca.renbetix.cashback.StandInBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.model.session.TokenMissingException;

import net.steamcrafted.loadtoast.LoadToast;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Test support for the sign-in screens: what a user types, taps and reads; the server by HTTP. */
public final class AuthScreen {

    private AuthScreen() {
    }

    public static ActivityController<AuthActivity> open(Intent intent) {
        return Robolectric.buildActivity(AuthActivity.class, intent).setup();
    }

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
        return view(root, root.getContext().getString(label));
    }

    public static TextView view(View root, String label) {
        TextView found = find(root, label);
        assertNotNull("no view labelled " + label, found);
        return found;
    }

    private static TextView find(View v, String label) {
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (label.equals(String.valueOf(t.getText())) || label.equals(String.valueOf(t.getHint()))) {
                return t;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), label);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    public static void type(View root, int hint, String text) {
        view(root, hint).setText(text);
        ShadowLooper.idleMainLooper();
    }

    public static void tap(View root, int text) {
        tap(root, root.getContext().getString(text));
    }

    public static void tap(View root, String text) {
        view(root, text).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Title, then the message if any, of the dialog on screen. */
    public static String dialog() {
        ShadowLooper.idleMainLooper();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            return null;
        }
        String text = String.valueOf(((TextView) d.findViewById(R.id.alertTitle)).getText());
        TextView message = d.findViewById(android.R.id.message);
        if (message != null && message.getText().length() > 0) {
            text += "\n" + message.getText();
        }
        return text;
    }

    /** The dialog, once the progress toast shows the failure state. */
    public static void failsWith(String text) {
        waitUntil(() -> text.equals(dialog()) && LoadToast.STATE_ERROR.equals(LoadToast.getLatest().getState()));
    }

    public static boolean loggedIn() {
        try {
            return !TheApplication.getComponent().userSession().getToken().isEmpty();
        } catch (TokenMissingException e) {
            return false;
        }
    }

    /** Registers a user on the stand-in server, as another device would. */
    public static void register(int port, String first, String last, String email, String password) {
        String body = "first_name=" + enc(first) + "&last_name=" + enc(last) + "&email=" + enc(email)
                + "&password=" + enc(password);
        assertEquals("200", http(port, "POST", "user/register", body, null)[0]);
    }

    /** The server's profile of the saved session token, as JSON. */
    public static String profile(int port) {
        try {
            return http(port, "GET", "user/profile", null, TheApplication.getComponent().userSession().getToken())[1];
        } catch (TokenMissingException e) {
            throw new AssertionError("no token saved");
        }
    }

    private static String[] http(int port, String method, String path, String body, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/api/v1/" + path)
                    .openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                c.setRequestProperty("x-auth-token", token);
            }
            if (body != null) {
                c.setDoOutput(true);
                c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = c.getResponseCode();
            InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
            return new String[] {String.valueOf(code), new String(in.readAllBytes(), StandardCharsets.UTF_8)};
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
