package ca.renbetix.cashback.presentation.storedetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import app.navigation.FragmentInjector;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.common.ViewModelFactory;
import ca.renbetix.cashback.databinding.StoreDetailActivityBinding;
import ca.renbetix.cashback.model.data.VisitedStore;
import ca.renbetix.cashback.presentation.base.BaseViewModelFragment;
import ca.renbetix.cashback.presentation.main.MainActivity;

import java.util.Date;

/**
 * One store: banner, logo, name, cashback rate and the shop button, with the store's coupons below.
 * The toolbar menu shows and toggles the favorite state and opens the full description.
 */
public class StoreDetailActivity extends BaseViewModelFragment<StoreDetailViewModel, StoreDetailActivityBinding> {

    /**
     * Stays null without a store_id extra. It is then passed on as null to the view model, the
     * coupon list and the visit record.
     */
    public Long storeId;
    public Class parentActivity;

    /**
     * MainActivity is the default Up target; StoreDetailActivityBundler may replace it from the
     * intent extras.
     */
    public StoreDetailActivity() {
        this.parentActivity = MainActivity.class;
    }

    /**
     * The factory runs in onPostCreate, after storeId has been read from the intent in onCreate.
     */
    @Override
    protected ViewModelFactory<StoreDetailViewModel> createViewModelFactory() {
        return () -> new StoreDetailViewModel(TheApplication.getComponent().storeDetailUseCase(),
                TheApplication.getComponent().favoriteToggler(), storeId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.storedetail_activity;
    }

    /**
     * Adding storeId to the key keeps a separate view model per store.
     */
    @Override
    protected String getViewModelKey() {
        // For example, a base key "K" and store 42 give "K42". A missing store id gives "Knull".
        return super.getViewModelKey() + storeId;
    }

    /**
     * CLEAR_TOP brings back the caller already on the stack instead of a new one without its
     * extras.
     */
    @Override
    public Intent getSupportParentActivityIntent() {
        return new Intent(this, parentActivity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the intent extras into the fields
        FragmentInjector.injectStoreDetail(this);

        setSupportActionBar(getBinding().toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // The coupon list keeps its place in the container across recreation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.coupon_list_container, FragmentInjector.couponListBuilder(storeId).build())
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The menu follows the favorite state.
        addSubscription(getViewModel().getFavoriteObservable().subscribe(favorite -> supportInvalidateOptionsMenu()));
        // Records the visit once the store is known; the search screen lists the visited stores.
        // The row is keyed by the store id, so a later visit replaces the earlier one.
        // Store getters are crossed: getLogoUrl() holds the name and getName() the logo URL.
        addSubscription(getViewModel().getData().take(1).subscribe(data -> TheApplication.getComponent().searchLoader()
                .addVisitedStore(new VisitedStore(storeId, data.store.getLogoUrl(), data.store.getName(), storeId, new Date()))));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.storedetail, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu can be prepared before onPostCreate creates the view model. The favorite item
        // then keeps its inflated checked state.
        if (getViewModel() != null) {
            menu.findItem(R.id.action_favorite).setChecked(getViewModel().isFavorite());
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_favorite:
                // Favorites live on the server, so only a logged-in user can change them.
                if (!TheApplication.getComponent().userSession().observeToken().toBlocking().first().isEmpty()) {
                    getViewModel().toggleFavorite();
                }
                // The tap is consumed even when nothing was toggled, so the default handling never
                // runs for it.
                return true;
            case R.id.action_description:
                // The title and description are read from the view model at tap time, so both
                // reflect the data loaded so far.
                FragmentInjector.descriptionBuilder(getViewModel().getTitle(), getViewModel().getDescription())
                        .start(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
