/*
 * Activity base hosting one fragment in the container of a shared layout, with the toolbar as
 * action bar. After creation it shows the fragment from createFragment through a new
 * FragmentNavigator.
 */
package ca.renbetix.cashback.common.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.common.FragmentNavigator;

public abstract class SingleFragmentActivity<BINDING extends ViewDataBinding> extends BaseActivity<BINDING> {
    @Override
    protected int getLayoutId() {
        return R.layout.one_fragment_activity;
    }

    protected abstract Fragment createFragment();

    @Override
    public void onBackPressed() {
        if (getFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout from getLayoutId must contain a Toolbar with this id; super.onCreate has
        // already set the content view.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        FragmentNavigator fn = new FragmentNavigator(getSupportFragmentManager(), R.id.container);
        // Runs on every onPostCreate, including after recreation. If the restored fragment has the
        // same class as the new one, nothing is committed.
        fn.show(createFragment());
    }

}
