/*
 * Hosts a single StoresByCategoryFragment for one category. onCreate copies categoryId and title
 * from the launching intent, shows an up button, and puts the title on the toolbar from the
 * binding. The fragment is built with the same categoryId through the FragmentInjector builder.
 */
package ca.renbetix.cashback.presentation.stores;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.databinding.OneFragmentActivityBinding;
import ca.renbetix.cashback.presentation.base.BaseSingleFragmentActivity;

public class StoresByCategoryActivity extends BaseSingleFragmentActivity<OneFragmentActivityBinding> {

    public Long categoryId;

    public String title;

    @Override
    protected int getLayoutId() {
        return R.layout.one_fragment_activity;
    }

    @Override
    protected Fragment createFragment() {
        return createCategoryFragment();
    }

    protected StoresByCategoryFragment createCategoryFragment() {
        // Uses the value the categoryId field holds at the time of the call, which is null if the
        // intent carried none.
        return app.navigation.FragmentInjector.storesByCategoryFragmentBuilder().categoryId(categoryId).build();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the intent extras into the fields
        app.navigation.FragmentInjector.injectStoresByCategory(this);

        // getSupportActionBar returns null when no action bar is set, so the display options are
        // applied only when one exists.
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        getBinding().toolbar.setTitle(title);
    }
}
