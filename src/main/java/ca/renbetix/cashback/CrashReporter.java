/*
 * Sends only the throwable's message text to the Crashlytics log.
 */
package ca.renbetix.cashback;

import com.crashlytics.android.Crashlytics;

public class CrashReporter {
    public static void logError(Throwable e) {
        Crashlytics.log(e.getMessage());
    }
}
