package ca.renbetix.cashback;

import com.pixplicity.easyprefs.library.Prefs;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import server.BackendServer;

/**
 * Test support: the stand-in backend on a free loopback port, the preference through which
 * RetrofitFactory sends every request to it, and a wait for the app's background work.
 */
public final class StandInBackend {
    /** RetrofitFactory.API_HOST_OVERRIDE (the factory is package-private). */
    private static final String API_HOST_OVERRIDE = "api_host_override";

    private static BackendServer server;

    private StandInBackend() {
    }

    public static BackendServer start() {
        server = BackendServer.start(0);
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
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for the app");
                }
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
