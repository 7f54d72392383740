// Stand-in for the Crashlytics SDK (crash reporting; not served by any registry): only the members this app calls.
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

import java.util.ArrayList;
import java.util.List;

/**
 * Crash reporting that sends nothing: {@link #log(String)} records each message in memory (in
 * order, nulls included) unless Fabric was started with a Crashlytics whose core is disabled.
 *
 * <p>Test hooks: {@link #getLoggedMessages()}, {@link #clearLoggedMessages()}.
 */
public class Crashlytics extends Kit {

    private static final List<String> LOGGED = new ArrayList<>();

    private final CrashlyticsCore core;

    private Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    public static void log(String msg) {
        for (Kit kit : Fabric.getKits()) {
            if (kit instanceof Crashlytics && ((Crashlytics) kit).core.isDisabled()) {
                return;
            }
        }
        synchronized (LOGGED) {
            LOGGED.add(msg);
        }
    }

    /** Test hook: a copy of the messages recorded by {@link #log(String)}, oldest first. */
    public static List<String> getLoggedMessages() {
        synchronized (LOGGED) {
            return new ArrayList<>(LOGGED);
        }
    }

    /** Test hook: forgets the recorded messages. */
    public static void clearLoggedMessages() {
        synchronized (LOGGED) {
            LOGGED.clear();
        }
    }

    public static class Builder {
        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            if (core == null) {
                throw new NullPointerException("CrashlyticsCore Kit must not be null.");
            }
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core != null ? core : new CrashlyticsCore.Builder().build());
        }
    }
}
