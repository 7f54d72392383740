/*
 * Displays a title and an HTML body that arrive as intent extras. onCreate first lets the injector
 * copy the extras into the public fields, then sets up the toolbar with an Up arrow and renders
 * the text.
 */
package ca.renbetix.cashback.presentation.storedetail;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.view.MenuItem;

import app.navigation.FragmentInjector;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.databinding.DescriptionActivityBinding;
import ca.renbetix.cashback.presentation.base.BaseFragment;

/**
 * Shows a store's full description, rendered from HTML, under its title.
 */
public class DescriptionActivity extends BaseFragment<DescriptionActivityBinding> {

    /**
     * Both fields are filled only from the extras and stay null when their key is absent.
     */
    public String title;
    public String text;

    @Override
    protected int getLayoutId() {
        return R.layout.storedetail_description_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the intent extras into the fields
        FragmentInjector.injectDescription(this);

        setSupportActionBar(getBinding().toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        // Uses the injected title, so this must come after the injection above.
        setTitle(title);
        // A missing text extra leaves the description view as the layout defines it.
        if (text != null) {
            getBinding().description.setText(Html.fromHtml(text));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up returns to the store it was opened from.
                finish();
                return true;
        }
        // Items other than Up are left to the base class.
        return super.onOptionsItemSelected(item);
    }
}
