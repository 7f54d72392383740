package ca.renbetix.cashback.presentation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.StandInBackend;
import ca.renbetix.cashback.ViewModelCache;
import ca.renbetix.cashback.presentation.main.MainActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import server.BackendServer;

/** Test support (not a test): the app from its launcher, a user on the stand-in, what a screen shows. */
public final class AppScreens {

    private AppScreens() {
    }

    /** SplashActivity as Android starts it, then the MainActivity it asks for. */
    public static MainActivity openMain() {
        // Static: a view model of an earlier test's application would outlive it in this JVM.
        ViewModelCache.clear();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return Robolectric.buildActivity(MainActivity.class, nextStarted(splash)).setup().get();
    }

    /** Picks a drawer item as a tap on it does. */
    public static void select(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(item, 0);
        ShadowLooper.idleMainLooper();
    }

    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        StandInBackend.waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Registers Ada Lovelace through the server's API; returns her session token. */
    public static String register(BackendServer server, String email) throws IOException {
        return profile(call(server, "POST", "user/register", null,
                "first_name=Ada&last_name=Lovelace&password=secret1&email=" + email)).get("token").getAsString();
    }

    public static String uid(BackendServer server, String token) throws IOException {
        return profile(call(server, "GET", "user/profile", token, null)).get("uid").getAsString();
    }

    public static void addFavourite(BackendServer server, String token, long storeId) throws IOException {
        call(server, "POST", "user/stores", token, "{\"store_id\": " + storeId + "}");
    }

    private static JsonObject profile(JsonObject reply) {
        return reply.getAsJsonObject("response").getAsJsonObject("profile");
    }

    private static JsonObject call(BackendServer server, String method, String path, String token, String body)
            throws IOException {
        HttpURLConnection c = (HttpURLConnection)
                new URL("http://127.0.0.1:" + server.port() + "/api/v1/" + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("x-auth-token", token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json"
                    : "application/x-www-form-urlencoded");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    /** The first shown view of the type under root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        return type.cast(first(root, type::isInstance));
    }

    private static View first(View view, Predicate<View> wanted) {
        if (!view.isShown() || wanted.test(view)) {
            return view.isShown() ? view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The non-empty texts of the shown text views under root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        first(root, v -> {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                texts.add(((TextView) v).getText().toString());
            }
            return false;
        });
        return texts;
    }

    /** The texts of the rows of the first shown list. */
    public static List<String> listTexts(View root) {
        RecyclerView list = find(root, RecyclerView.class);
        return list == null ? new ArrayList<>() : texts(list);
    }

    /** Taps the shown text: clicks its nearest view that listens for clicks. */
    public static void click(View root, String text) {
        View view = first(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Title, message and button of the latest dialog while it shows. */
    public static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? new ArrayList<>() : texts(dialog.getWindow().getDecorView());
    }
}
