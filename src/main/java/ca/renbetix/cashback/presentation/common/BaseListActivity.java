/*
 * Base for list fragments that also set up the host activity's chrome: once the view exists, it
 * installs the subclass's toolbar as the support action bar, turns on and sets the title, and
 * hooks a navigation drawer toggle to that toolbar.
 */
package ca.renbetix.cashback.presentation.common;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.common.UseCase;
import ca.renbetix.cashback.fragment.AdaptedFragment;

public abstract class BaseListActivity<
        BINDING extends ViewDataBinding,
        ADAPTER,
        DATA,
        PARAMETER,
        INTERACTOR extends UseCase<DATA, PARAMETER>
        > extends AdaptedFragment<BINDING, ADAPTER, DATA, PARAMETER, INTERACTOR> {

    protected abstract Toolbar getToolbar();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host must be an AppCompatActivity holding a DrawerLayout with id drawer_layout, or
        // the cast or addDrawerListener fails.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(getToolbar());

        activity.getSupportActionBar().setDisplayShowTitleEnabled(true);
        activity.setTitle(getTitleResId());

        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getActivity(), drawer,
                getToolbar(),
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState matches the toggle icon to the drawer's current open or closed state.
        toggle.syncState();
    }

    protected int getTitleResId() {
        return 0;
    }
}
