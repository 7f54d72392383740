/*
 * Sets up process-wide services when the app starts and exposes them through static accessors.
 * onCreate starts Crashlytics, builds the dependency graph into the static component, configures
 * the preferences library, and wires two cache resets. An auth change clears every view model and
 * both data caches. A locale change clears the data cache and every view model except the main
 * screen's. getComponent returns null, and getEventBus throws, until onCreate has run.
 */
package ca.renbetix.cashback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.multidex.MultiDexApplication;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.di.AppComponent;
import ca.renbetix.cashback.di.ApplicationComponent;
import ca.renbetix.cashback.di.AppModule;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.stetho.Stetho;

public class TheApplication extends MultiDexApplication {
    private static ApplicationComponent component;
    public static String apiUrl = "https://shop.example/api/v1/";
    /**
     * One hour in milliseconds: 60 * 60 * 1000 = 3,600,000.
     */
    public static long sessionMillis = 60  * 60 * 1000;
    /**
     * Ten minutes in milliseconds (600,000); ViewModelCache treats entries stamped longer ago than
     * this as stale.
     */
    public static long cacheMillis = 10  * 60 * 1000;

    public static ApplicationComponent getComponent() {
        return component;
    }

    public static EventBus getEventBus() {
        return getComponent().eventBus();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        io.fabric.sdk.android.Fabric.with(this, new Crashlytics.Builder().core(new CrashlyticsCore.Builder().disabled(false).build()).build());

        // Must run before the subscriptions and receiver below, which read the static component.
        component = AppComponent.newBuilder().appModule(new AppModule(this)).build();

        new com.pixplicity.easyprefs.library.Prefs.Builder()
                .setContext(this)
                .setMode(Context.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true).build();

        // On each auth-change event every cached view model and both data caches are emptied, so
        // screens rebuild their state.
        component.userSession().observeAuthChanges().subscribe(unused -> {
            ViewModelCache.clear();
            component.cacheManager().clear();
            component.visitedStoreCache().clear();
        });

        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The intent filter already limits deliveries to this action. The main screen's
                // view model survives while other view models and cached data are dropped.
                if (intent.getAction().compareTo(Intent.ACTION_LOCALE_CHANGED) == 0) {
                    component.cacheManager().clear();
                    ViewModelCache.clearExceptMain();
                }
            }
        }, new IntentFilter(Intent.ACTION_LOCALE_CHANGED));

        // Turns on the Stetho developer tools, WebKit inspector and dumpapp, for the running app.
        Stetho.initialize(
                Stetho.newInitializerBuilder(this)
                        .enableWebKitInspector(Stetho.defaultInspectorModulesProvider(this))
                        .enableDumpapp(Stetho.defaultDumperPluginsProvider(this))
                        .build());
    }
}
