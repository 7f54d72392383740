package ca.renbetix.cashback.presentation.web.customtabs;

import android.app.Activity;
import android.content.ComponentName;
import android.net.Uri;
import android.support.customtabs.CustomTabsClient;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsServiceConnection;

/**
 * Opens links in a Custom Tab when a browser offers the Custom Tabs service, and keeps that
 * service bound between bind and unbind so the browser is warmed up.
 */
public class CustomTabsHelper {

    /**
     * Opens the uri when no Custom Tabs browser is installed.
     */
    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }

    /**
     * Set when the service connects, cleared on disconnect or unbind; null until then.
     */
    private CustomTabsServiceConnection connection;
    private CustomTabsClient client;

    /**
     * Without a Custom Tabs browser, the fallback opens the uri; with a null fallback the same
     * intent, with its extras, goes to any app that views the uri.
     */
    public static void open(Activity activity, CustomTabsIntent customTabsIntent, String link, Uri uri,
                            CustomTabFallback fallback) {
        // The package of an installed browser offering the Custom Tabs service, or null when there
        // is none.
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null && fallback != null) {
            fallback.openUri(activity, uri);
            return;
        }
        if (packageName != null) {
            // Pinning the package sends the tab to that browser instead of letting Android pick a
            // handler.
            customTabsIntent.intent.setPackage(packageName);
        }
        customTabsIntent.launchUrl(activity, uri);
    }

    public void bind(Activity activity) {
        // A second bind while bound does nothing, so one unbind releases it.
        if (connection != null) {
            return;
        }
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            return;
        }
        connection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient tabsClient) {
                client = tabsClient;
                client.warmup(0L);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                client = null;
            }
        };
        // On failure the connection is cleared so a later bind can retry and unbind skips a
        // service never bound.
        if (!CustomTabsClient.bindCustomTabsService(activity, packageName, connection)) {
            connection = null;
        }
    }

    public void unbind(Activity activity) {
        if (connection == null) {
            return;
        }
        // Call with the same activity that was given to bind; the binding belongs to that context.
        activity.unbindService(connection);
        client = null;
        connection = null;
    }
}
