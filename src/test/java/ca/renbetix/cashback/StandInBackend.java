package ca.renbetix.cashback;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pixplicity.easyprefs.library.Prefs;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.BackendServer;

/**
 * Test support: the stand-in backend on a free loopback port, the preference through which
 * RetrofitFactory sends every request to it, a wait for the app's background work, and the
 * stand-in's API called directly over HTTP, as another device would.
 */
public final class StandInBackend {
    /** RetrofitFactory.API_HOST_OVERRIDE (the factory is package-private). */
    private static final String API_HOST_OVERRIDE = "api_host_override";

    private static BackendServer server;

    private StandInBackend() {
    }

    public static BackendServer start() {
        // Port 0 lets the system choose a free port; server.port() reports the one chosen.
        server = BackendServer.start(0);
        // Written before the screen under test makes requests, so they all reach this port.
        Prefs.putString(API_HOST_OVERRIDE, "http://127.0.0.1:" + server.port());
        return server;
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitUntil(Callable<Boolean> condition) {
        // The deadline is checked only between polls, so a slow condition can run past ten
        // seconds.
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for the app");
                }
                // Runs the work queued on the main looper; the short sleep gives background
                // threads time to progress.
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The "response" object of an API call to the running stand-in, which must answer 200.
     * The token, if any, goes in x-auth-token; the body, if any, is JSON when it starts with "{", else a form.
     */
    public static JsonObject call(String method, String path, String token, String body) {
        if (server == null) {
            throw new AssertionError("the stand-in backend is not running");
        }
        try {
            HttpURLConnection c = (HttpURLConnection)
                    new URL("http://127.0.0.1:" + server.port() + "/api/v1/" + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) {
                c.setRequestProperty("x-auth-token", token);
            }
            if (body != null) {
                c.setDoOutput(true);
                // For example "{\"store_id\": 3}" goes as JSON and "email=a%40b.c" as a form.
                c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json"
                        : "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = c.getResponseCode();
            // For codes 400 and up getInputStream() throws, so the body is read from the error
            // stream.
            try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
                // readAllBytes() needs Java 9 or later.
                String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (code != 200) {
                    throw new AssertionError(method + " " + path + ": HTTP " + code + " " + reply);
                }
                // The reply must be a JSON object; only its "response" member is returned.
                return new JsonParser().parse(reply).getAsJsonObject().getAsJsonObject("response");
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a user by e-mail; returns the session token. */
    public static String register(String first, String last, String email, String password) {
        String form = "first_name=" + enc(first) + "&last_name=" + enc(last) + "&email=" + enc(email)
                + "&password=" + enc(password);
        return call("POST", "user/register", null, form).getAsJsonObject("profile").get("token").getAsString();
    }

    /** Registers Ada Lovelace (password secret1); returns her session token. */
    public static String register(String email) {
        return register("Ada", "Lovelace", email, "secret1");
    }

    /** The server's profile of the token's user: first_name, last_name, uid, email. */
    public static JsonObject profile(String token) {
        return call("GET", "user/profile", token, null).getAsJsonObject("profile");
    }

    public static void addFavourite(String token, long storeId) {
        // Sent as JSON because the body starts with "{".
        call("POST", "user/stores", token, "{\"store_id\": " + storeId + "}");
    }

    /** The user's favourite store ids on the server, as text, e.g. "[3, 5]". */
    public static String favourites(String token) {
        List<Long> ids = new ArrayList<>();
        call("GET", "user/stores", token, null).getAsJsonArray("stores_list")
                .forEach(s -> ids.add(s.getAsJsonObject().get("id").getAsLong()));
        return ids.toString();
    }

    private static String enc(String s) {
        // Spaces become "+"; this overload needs Java 10 or later.
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
