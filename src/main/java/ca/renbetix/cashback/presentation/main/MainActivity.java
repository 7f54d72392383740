/*
 * Runs the drawer-based main screen: it puts content fragments into R.id.container, rebuilds the
 * drawer menu and header for the login state, and offers a search action only while all stores is
 * selected. Drawer taps reach MainViewModel as item ids, and its selected-id stream comes back
 * here to check the item, show the fragment, set the title and close the drawer. onCreate builds
 * the drawer toggle, router and header once, and onResume subscribes to the view model streams,
 * which use those objects.
 */
package ca.renbetix.cashback.presentation.main;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import app.navigation.FragmentInjector;
import ca.renbetix.cashback.BR;
import ca.renbetix.cashback.R;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.common.FragmentNavigator;
import ca.renbetix.cashback.common.ViewModelFactory;
import ca.renbetix.cashback.databinding.MainActivityBinding;
import ca.renbetix.cashback.databinding.MainNavHeaderBinding;
import ca.renbetix.cashback.presentation.auth.AuthActivity;
import ca.renbetix.cashback.presentation.base.BaseViewModelFragment;
import ca.renbetix.cashback.presentation.categories.CategoriesActivity;
import ca.renbetix.cashback.presentation.home.HomeFragment;
import ca.renbetix.cashback.presentation.profile.MyProfileFragment;
import ca.renbetix.cashback.presentation.referral.ReferralFragment;
import ca.renbetix.cashback.presentation.stores.AllStoresFragment;
import ca.renbetix.cashback.presentation.stores.search.SearchStoreActivity;

import rx.Subscription;

public class MainActivity extends BaseViewModelFragment<MainViewModel, MainActivityBinding> {

    /**
     * Header view of the navigation drawer, inflated once in onCreate and given the view model on
     * each resume.
     */
    private MainNavHeaderBinding navHeaderBinding;
    private FragmentNavigator fragmentRouter;
    /**
     * Kept in a field rather than passed to addSubscription, so onDestroy ends it itself.
     */
    private Subscription authChangesSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity;
    }

    @Override
    protected int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public ViewModelFactory<MainViewModel> createViewModelFactory() {
        // Each MainViewModel gets the home use case from the application component, and its
        // constructor starts loading home data.
        return () -> new MainViewModel(TheApplication.getComponent().homeUseCase());
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only with the drawer closed does it finish on an empty
        // back stack or fall back to the default handling.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (getFragmentManager().getBackStackEntryCount() == 0) {
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainActivityBinding binding = getBinding();
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, binding.drawerLayout, 0, 0) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // While sliding, the drawer moves to the top of the child order and layout is
                // requested again, so it draws above the content.
                binding.drawerLayout.bringChildToFront(drawerView);
                binding.drawerLayout.requestLayout();
            }
        };
        binding.drawerLayout.addDrawerListener(toggle);
        // syncState sets the toggle indicator to the drawer's current open or closed state.
        toggle.syncState();

        fragmentRouter = new FragmentNavigator(getSupportFragmentManager(), R.id.container);

        navHeaderBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.main_nav_header,
                binding.navigationView, false);
        navHeaderBinding.loginHint.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, AuthActivity.class);
            startActivity(intent);
        });
        binding.navigationView.addHeaderView(navHeaderBinding.getRoot());

        // Each auth change marks the router pending; the subscription lasts until onDestroy.
        authChangesSubscription = TheApplication.getComponent().userSession().observeAuthChanges().subscribe(v -> {
                    fragmentRouter.setPending();
                }
        );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search menu appears only while search is enabled, that is while all stores is
        // selected.
        if (!getViewModel().isSearchEnabled()) {
            return super.onCreateOptionsMenu(menu);
        } else {
            // Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.menu_search, menu);

            // Configure the search info
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            // The action view comes from the menu_search item; setSearchableInfo ties it to this
            // activity's searchable configuration, and setIconifiedByDefault(false) shows the
            // field expanded.
            SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
            if (searchView != null) {
                searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
                searchView.setIconifiedByDefault(false);
            } else {
                Toast.makeText(this, "can't find search bar", Toast.LENGTH_LONG).show();
            }

            // Returning true makes the inflated menu display.
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!authChangesSubscription.isUnsubscribed()) {
            authChangesSubscription.unsubscribe();
            authChangesSubscription = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainViewModel viewModel = getViewModel();
        // selectedMenuId is a BehaviorSubject, so subscribing replays the current id at once: the
        // first resume shows the home fragment for top_coupons, and later resumes show the last
        // selected screen again.
        addSubscription(viewModel.getSelectedMenuObservable().subscribe(menuId -> {
            Menu menu = getBinding().navigationView.getMenu();
            // The checked state is set by hand because the item listener below returns false and
            // does not mark items itself.
            for (int i = 0; i < menu.size(); i++) {
                MenuItem menuItem = menu.getItem(i);
                menuItem.setChecked(menuItem.getItemId() == menuId);
            }
            Log.d("onResume", "" + menuId);
            Fragment fragment;
            // Each content id builds a new fragment. refer_friends leaves the title unchanged,
            // search opens the search activity through the view model instead of a fragment, and
            // any other id throws.
            switch (menuId) {
                case R.id.categories:
                    fragment = new CategoriesActivity();
                    fragmentRouter.show(fragment);
                    setTitle(getString(R.string.categories));
                    break;
                case R.id.all_stores:
                    fragment = new AllStoresFragment();
                    fragmentRouter.show(fragment);
                    setTitle(getString(R.string.all_stores));
                    break;
                case R.id.top_coupons:
                    fragment = new HomeFragment();
                    fragmentRouter.show(fragment);
                    setTitle(getString(R.string.home));
                    break;
                case R.id.my_account:
                    fragment = new MyProfileFragment();
                    fragmentRouter.show(fragment);
                    setTitle(getString(R.string.my_account));
                    break;
                case R.id.refer_friends:
                    fragment = new ReferralFragment();
                    fragmentRouter.show(fragment);
                    break;
                case R.id.search:
                    getViewModel().openSearch();
                    break;
                default:
                    throw new RuntimeException("Wrong menu id");
            }
            getBinding().drawerLayout.closeDrawer(GravityCompat.START);
        }));

        // Taps on log_out clear the session token. Every other id goes through selectMenuItem,
        // which updates search state and then sends the id back to the stream above.
        getBinding().navigationView.setNavigationItemSelectedListener(item -> {
            int id = item.getItemId();

            if (id == R.id.log_out) {
                {
                    TheApplication.getComponent().userSession().clearToken();
                }
            } else {
                viewModel.selectMenuItem(id);
            }
            // Returning false keeps NavigationView from marking the tapped item as selected;
            // checking happens in the selected-id subscription.
            return false;
        });

        navHeaderBinding.setViewModel(viewModel);

        addSubscription(viewModel.loggedInSubject.subscribe(logged -> {
                    // Logged-in users see the user info and name; others see only the login
                    // button.
                    navHeaderBinding.loginButton.setVisibility(logged ? View.GONE : View.VISIBLE);
                    navHeaderBinding.userInfo.setVisibility(logged ? View.VISIBLE : View.GONE);
                    navHeaderBinding.userName.setVisibility(logged ? View.VISIBLE : View.GONE);
                }
        ));
        addSubscription(viewModel.menuIdSubject.subscribe(
                menuId -> {
                    // Clearing first stops inflateMenu from adding the new menu's items after the
                    // old ones.
                    getBinding().navigationView.getMenu().clear();
                    getBinding().navigationView.inflateMenu(menuId);
                }
        ));

        // A login request from the view model opens the auth screen through FragmentInjector.
        addSubscription(viewModel.getLoginRequestSubject().subscribe(
                aVoid -> FragmentInjector.authBuilder(0L).start(this))
        );

        // Toggling search recreates the options menu, so onCreateOptionsMenu reads the new state
        // and adds or drops the search action.
        addSubscription(viewModel.getSearchEnabledSubject().subscribe(
                searchEnabled -> invalidateOptionsMenu()
        ));
        // Search requests from the drawer's search item start SearchStoreActivity.
        addSubscription(viewModel.getSearchSubject().subscribe(
                aVoid -> startActivity(new Intent(this, SearchStoreActivity.class))
        ));
    }
}
