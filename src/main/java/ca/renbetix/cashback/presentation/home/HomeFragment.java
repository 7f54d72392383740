/*
 * Home screen with three parts: a toolbar linked to the host activity's navigation drawer, a
 * two-tab pager of deal and favorite lists, and an image carousel filled from the view model.
 * onViewCreated builds the toolbar, pager and drawer toggle once the view exists. onResume
 * subscribes to loadDeals again each time the screen comes back and replaces the carousel's view
 * listener and page count with the new list. Subscriptions are handed to addSubscription from the
 * base class.
 */
package ca.renbetix.cashback.presentation.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.common.ViewModelFactory;
import ca.renbetix.cashback.fragment.ViewModelFragment;
import ca.renbetix.cashback.databinding.HomeFragmentBinding;
import ca.renbetix.cashback.databinding.ItemCarouselBinding;
import ca.renbetix.cashback.presentation.home.favorites.FavoritesFragment;
import ca.renbetix.cashback.presentation.home.topdeals.TopDealsFragment;

import com.synnapps.carouselview.CarouselView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends ViewModelFragment<HomeViewModel, HomeFragmentBinding> {

    /**
     * Tab order follows the order of the addFragment calls, so position 0 is top deals and
     * position 1 is favorites. The tab labels come from the adapter's getPageTitle.
     */
    private void setupPager(FragmentManager fragmentManager) {
        HomePagerAdapter adapter = new HomePagerAdapter(fragmentManager);
        adapter.addFragment(new TopDealsFragment(), getResources().getString(R.string.top_deals_coupons));
        adapter.addFragment(new FavoritesFragment(), getResources().getString(R.string.favorites));
        getBinding().viewPager.setAdapter(adapter);
        getBinding().tabs.setupWithViewPager(getBinding().viewPager);
    }

    @Override
    protected ViewModelFactory<HomeViewModel> createViewModelFactory() {
        // The lambda builds the view model only when the factory is called, and it fetches the
        // cashback list use case from the application component at that moment.
        return () -> new HomeViewModel(TheApplication.getComponent().cashbackListUseCase());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Slides are created lazily: the view listener captures this emission's list, and
        // setPageCount uses that same list's size so positions stay in range. An empty list gives
        // zero pages.
        addSubscription(getViewModel().loadDeals().subscribe(deals -> {
            CarouselView carouselView = getBinding().carouselView;
            carouselView.setViewListener(position -> {
                // Each slide is inflated without a parent from the host activity's inflater, so
                // the fragment must still be attached when the carousel asks for a page.
                ItemCarouselBinding carouselBinding = ItemCarouselBinding.inflate(getActivity().getLayoutInflater());
                carouselBinding.setItem(deals.get(position));
                return carouselBinding.getRoot();
            });
            carouselView.setPageCount(deals.size());
        }));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = getBinding().toolbar;
        // The host must be an AppCompatActivity whose layout contains drawer_layout, because both
        // the cast and findViewById depend on it.
        final AppCompatActivity appCompatActivity = ((AppCompatActivity) getActivity());
        appCompatActivity.setSupportActionBar(toolbar);
        // The child fragment manager keeps the tab fragments nested inside this fragment rather
        // than in the activity.
        setupPager(getChildFragmentManager());
        appCompatActivity.setSupportActionBar(toolbar);
        appCompatActivity.getSupportActionBar().setTitle(getString(R.string.home));
        DrawerLayout drawer = (DrawerLayout) appCompatActivity.findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's navigation button to the drawer. syncState sets the icon
        // to match whether the drawer is currently open or closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getActivity(), drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
    }

    /**
     * Fragments and titles sit in two parallel lists that addFragment fills together, so index i
     * in one list always pairs with index i in the other.
     */
    private class HomePagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }
}
