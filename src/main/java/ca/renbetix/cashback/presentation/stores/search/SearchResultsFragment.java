/*
 * Shows store search results as a sectioned list through StoresSectionBinder, with the view model
 * and the interactor both built on the application component's string-keyed store loader. While
 * resumed, the fragment listens on the application event bus for SearchQuery events. It waits
 * until 500 ms pass with no newer query, then passes the latest query text to the view model as
 * its parameter.
 */
package ca.renbetix.cashback.presentation.stores.search;

import android.os.Bundle;

import app.navigation.FragmentInjector;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.common.ListController;
import ca.renbetix.cashback.common.UseCase;
import ca.renbetix.cashback.common.ViewModelFactory;
import ca.renbetix.cashback.fragment.AdaptedFragment;
import ca.renbetix.cashback.viewmodel.InteractorViewModel;
import ca.renbetix.cashback.mapper.stores.StringKeyStoreListLoader;
import ca.renbetix.cashback.presentation.stores.StoresSectionAdapter;
import ca.renbetix.cashback.presentation.stores.StoresSectionBinder;
import ca.renbetix.cashback.presentation.stores.item.StoreItem;
import ca.renbetix.cashback.presentation.stores.search.query.SearchQuery;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchResultsFragment extends AdaptedFragment {

    @Override
    protected ViewModelFactory<InteractorViewModel<String, List<StoreItem>, StringKeyStoreListLoader>> createViewModelFactory() {
        // Each call builds a fresh InteractorViewModel around the loader that getRepository
        // returns.
        return () -> new InteractorViewModel<>(getRepository());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_sectioned_list;
    }

    @Override
    protected ListController<StoresSectionAdapter, List<StoreItem>> createAdapterHolder() {
        return new StoresSectionBinder();
    }

    @Override
    protected UseCase createInteractor() {
        return getRepository();
    }

    @Override
    protected String getViewModelKey() {
        return super.getViewModelKey();
    }

    protected StringKeyStoreListLoader getRepository() {
        return TheApplication.getComponent().stringKeyStoreListLoader();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentInjector.injectSearch(this);
        // Lets this fragment add items to its host's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The subscription is made in onResume and handed to addSubscription. Debounce drops each
        // query that another follows within 500 ms, so quickly typing "shoe" after "sho" delivers
        // only "shoe" to setParameter.
        addSubscription(TheApplication.getEventBus().ofType(SearchQuery.class)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .subscribe(query -> {
                    ((InteractorViewModel) getViewModel()).setParameter(query.getText());
                })
        );
    }
}
