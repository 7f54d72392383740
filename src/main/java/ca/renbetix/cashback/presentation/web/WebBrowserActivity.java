/*
 * Opens a link in a Chrome Custom Tab and finishes once the user comes back. Injection in onCreate
 * fills the link, an optional auth token sent as a request header, and the parent activity used
 * for up navigation. onStart binds the custom tabs helper, and onStop unbinds it and sets a flag.
 * The first onResume after that flag is set, which happens after the tab has covered this
 * activity, closes the activity.
 */
package ca.renbetix.cashback.presentation.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import app.navigation.FragmentInjector;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.presentation.web.customtabs.CustomTabsHelper;

import java.util.HashMap;

@SuppressLint("SetJavaScriptEnabled")
public class WebBrowserActivity extends AppCompatActivity {
    /**
     * Stays false through the first resume after onCreate, so the activity only finishes after
     * onStop has set it.
     */
    private boolean finishOnResume = false;

    private CustomTabsHelper customTabs = new CustomTabsHelper();
    private HashMap<String, String> headers = new HashMap<>();

    public String authToken;
    public Class parentActivity;
    public Long storeId;
    public String title;
    public String url;

    private AlertDialog dialog;

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void openUrl(String link) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        builder.setShowTitle(true);
        // Shows the page title in the tab toolbar and lets the URL bar hide while scrolling.
        builder.enableUrlBarHiding();

        CustomTabsIntent tab = builder.build();

        // Passes the auth token to the browser as an extra request header
        if (authToken != null && !authToken.isEmpty()) {
            Bundle browserHeaders = new Bundle();
            browserHeaders.putString("x-auth-token", authToken);
            tab.intent.putExtra("com.android.browser.headers", browserHeaders);
        }

        CustomTabsHelper.open(this, tab, link, Uri.parse(link), null);
    }

    @Override
    public Intent getSupportParentActivityIntent() {
        // Up navigation targets the class injected as parentActivity.
        return new Intent(this, parentActivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentInjector.injectWebBrowser(this);
        setContentView(R.layout.web_browser_chrome_custom_tabs);
        // Injection must run before this call, since openUrl reads url and authToken.
        openUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (finishOnResume) {
            finishOnResume = false;
            // The helper is already unbound by onStop; this runs again just before finishing.
            customTabs.unbind(this);
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        customTabs.bind(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        customTabs.unbind(this);
        finishOnResume = true;
    }
}
