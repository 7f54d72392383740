/*
 * Hosts the store search screen: a toolbar with a material search view, a header, and a container
 * whose content a FragmentNavigator swaps. A text change of three or more characters hides the
 * header and shows the one results fragment created in onCreate. Shortly after that, it posts the
 * text as a SearchQuery on the application event bus. Shorter text cancels those pending posts,
 * shows a new grid fragment and brings the header back. onCreateOptionsMenu attaches the search
 * view to the menu's search item and opens it.
 */
package ca.renbetix.cashback.presentation.stores.search;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.common.FragmentNavigator;
import ca.renbetix.cashback.databinding.SearchStoresActivityBinding;
import ca.renbetix.cashback.presentation.base.BaseFragment;
import ca.renbetix.cashback.presentation.stores.search.query.SearchQuery;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class SearchStoreActivity extends BaseFragment<SearchStoresActivityBinding> {
    private SearchResultsFragment resultsFragment;
    private FragmentNavigator navigator;
    /**
     * Schedules the delayed navigation and query posts so that removeCallbacksAndMessages(null)
     * can drop all of them in one call.
     */
    private final Handler handler = new Handler();

    /**
     * Colors the toolbar, and the status bar only from API 21 (Lollipop) on, where
     * Window.setStatusBarColor exists.
     */
    private void applyTheme() {
        SearchStoresActivityBinding binding = getBinding();

        binding.toolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
    }

    private void setupSearchView() {
        SearchStoresActivityBinding binding = getBinding();

        binding.searchView.setCursorDrawable(R.drawable.search_cursor);

        binding.searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning true marks the submit as handled after the keyboard is hidden.
                binding.searchView.setSubmitOnClick(true);
                binding.searchView.hideKeyboard(binding.searchView);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Only queries longer than two characters switch to the results list
                if (query != null && query.length() > 2) {
                    binding.headerSearch.setVisibility(View.GONE);
                    // Showing at 50 ms and posting at 100 ms puts the results fragment on screen
                    // before its query is posted. Each further keystroke past two characters
                    // queues another pair without cancelling earlier ones, and the results
                    // fragment's debounce merges the repeated queries.
                    handler.postDelayed(() -> navigator.show(resultsFragment), 50L);

                    handler
                            .postDelayed(() -> TheApplication.getEventBus()
                                    .post(new SearchQuery(query)), 100L);
                } else {
                    // A short or empty query drops the pending results and swaps back to a fresh
                    // grid fragment on every keystroke, so grid state is not kept.
                    handler.removeCallbacksAndMessages(null);
                    // For example, deleting back to "ab" lands here, since "ab" has length 2,
                    // which is not greater than 2.
                    navigator.show(new SearchStoreGridFragment());
                    binding.headerSearch.setVisibility(View.VISIBLE);
                }
                return true;
            }
        });

        // Tapping the search view opens it.
        binding.searchView.setOnClickListener(view -> binding.searchView.showSearch());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_stores_activity;
    }

    @Override
    public void onBackPressed() {
        // With an empty back stack, back closes the screen; otherwise the default handling pops
        // the stack.
        if (getFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before getSupportActionBar, which returns the bar set here.
        setSupportActionBar(getBinding().toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // The listener reads navigator and resultsFragment only when text changes, so creating
        // them after this call works as long as no text change arrives during onCreate.
        setupSearchView();

        navigator = new FragmentNavigator(getSupportFragmentManager(), R.id.container);
        resultsFragment = new SearchResultsFragment();

        applyTheme();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_activity, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        getBinding().searchView.setMenuItem(item);

        // Opens the search view as soon as the menu is built, so the screen starts ready for
        // typing.
        getBinding().searchView.showSearch();

        return true;
    }
}
