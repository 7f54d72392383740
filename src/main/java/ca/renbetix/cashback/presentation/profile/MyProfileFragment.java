/*
 * Shows the user's account details, backed by a MyProfileViewModel built on the cashback detail
 * use case. Once its view exists, the fragment installs its own toolbar as the activity's action
 * bar and links it to the host's navigation drawer. While resumed, it shows the progress bar
 * during loading.
 */
package ca.renbetix.cashback.presentation.profile;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.common.ViewModelFactory;
import ca.renbetix.cashback.fragment.ViewModelFragment;
import ca.renbetix.cashback.databinding.MyProfileFragmentBinding;

public class MyProfileFragment extends ViewModelFragment<MyProfileViewModel, MyProfileFragmentBinding> {

    @Override
    protected ViewModelFactory<MyProfileViewModel> createViewModelFactory() {
        return () -> new MyProfileViewModel(TheApplication.getComponent().cashbackDetailUseCase());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.myprofile_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A true loading value shows the progress bar; false removes it from layout with GONE.
        addSubscription(getViewModel().getLoadingObservable().subscribe(
                loading -> getBinding().progressBar.setVisibility(loading ? View.VISIBLE : View.GONE)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host must be an AppCompatActivity with a drawer_layout view; otherwise the cast
        // throws or drawer is null.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(getBinding().toolbar);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(true);
        activity.setTitle(getString(R.string.my_account));
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // Passing the toolbar makes the toggle draw its drawer icon on this fragment's toolbar and
        // open the drawer from there.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getActivity(), drawer, getBinding().toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
    }
}
