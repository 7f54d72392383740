package ca.renbetix.cashback.presentation.storedetail;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.navigation.FragmentInjector;

import ca.renbetix.cashback.StandInBackend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Test support: users and favourites through the stand-in's HTTP API, and views by their text. */
public final class UiProbe {
    private UiProbe() {
    }

    /** Registers a user through the API and returns its session token. */
    public static String register(int port, String email) {
        return call(port, "POST", "user/register", null, "first_name=Ada&last_name=Lovelace&email=" + email
                + "&password=secret1").getAsJsonObject("profile").get("token").getAsString();
    }

    /** The "response" object of an API call; body is a form unless it starts with "{". */
    public static JsonObject call(int port, String method, String path, String token, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/api/v1/" + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                c.setRequestProperty("x-auth-token", token);
            }
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            return new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("response");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The user's favourite store ids on the server, as text, e.g. "[3, 5]". */
    public static String favourites(int port, String token) {
        List<Long> ids = new ArrayList<>();
        call(port, "GET", "user/stores", token, null).getAsJsonArray("stores_list")
                .forEach(s -> ids.add(s.getAsJsonObject().get("id").getAsLong()));
        return ids.toString();
    }

    /** Opens the detail screen of a store by its id and waits until the store's name shows. */
    public static StoreDetailActivity openStore(long storeId, String name) {
        return openStore(FragmentInjector.storeDetailBuilder(storeId).createIntent(RuntimeEnvironment.getApplication()), name);
    }

    public static StoreDetailActivity openStore(Intent intent, String name) {
        StoreDetailActivity detail = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
        StandInBackend.waitUntil(() -> texts(detail.getWindow().getDecorView()).contains(name));
        return detail;
    }

    /** The texts of the visible TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The first view of the given type under view with the given text or description (any if null). */
    public static <V extends View> V find(View view, Class<V> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(String.valueOf(view.getContentDescription()))
                || (view instanceof TextView && text.equals(((TextView) view).getText().toString())))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (direct child of a RecyclerView) that holds view. */
    public static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
