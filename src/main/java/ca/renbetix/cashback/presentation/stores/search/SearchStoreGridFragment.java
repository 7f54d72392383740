/*
 * Shows stores from the application component's search store loader in a two-column grid, with at
 * most ten items. The list controller builds a FactoryRecyclerAdapter whose rows come from
 * StoreViewHolder.Factory. On each update it passes the loaded SearchResultItems to the adapter,
 * cut to the first ten. The grid layout manager goes onto the list binding once the view exists.
 */
package ca.renbetix.cashback.presentation.stores.search;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.common.ListController;
import ca.renbetix.cashback.common.UseCase;
import ca.renbetix.cashback.adapter.FactoryRecyclerAdapter;
import ca.renbetix.cashback.fragment.ItemListFragment;
import ca.renbetix.cashback.databinding.BaseListBinding;
import ca.renbetix.cashback.mapper.search.SearchStoreListLoader;
import ca.renbetix.cashback.presentation.stores.search.result.SearchResultItem;
import ca.renbetix.cashback.presentation.stores.search.result.StoreViewHolder;

import java.util.List;

public class SearchStoreGridFragment extends ItemListFragment {
    @Override
    protected FactoryRecyclerAdapter<SearchResultItem> createAdapter() {
        return null;
    }

    @Override
    protected ListController<FactoryRecyclerAdapter<SearchResultItem>, List<SearchResultItem>> createAdapterHolder() {
        return new ListController<FactoryRecyclerAdapter<SearchResultItem>, List<SearchResultItem>>() {
            // Shows at most the first ten stores
            @Override
            protected void updateAdapter(FactoryRecyclerAdapter<SearchResultItem> adapter, List<SearchResultItem> stores) {
                // A list of 9 goes in whole. A list of 10 or more goes in as subList(0, 10), a
                // view backed by the original list, so exactly ten items show.
                if (stores.size() < 10) {
                    adapter.setItems(stores);
                } else {
                    adapter.setItems(stores.subList(0, 10));
                }
            }

            @Override
            protected FactoryRecyclerAdapter<SearchResultItem> newAdapter() {
                // The adapter gets the application context rather than the activity. getContext()
                // is non-null only while the fragment is attached.
                return new FactoryRecyclerAdapter<SearchResultItem>(SearchStoreGridFragment.this.getContext().getApplicationContext(), new StoreViewHolder.Factory());
            }
        };
    }

    @Override
    protected UseCase createInteractor() {
        return getRepository();
    }

    @Override
    protected String getViewModelKey() {
        return null;
    }

    protected SearchStoreListLoader getRepository() {
        return TheApplication.getComponent().searchStoreListLoader();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Two spans put two stores on each row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        ((BaseListBinding) getBinding()).setLayoutManager(layoutManager);
    }
}
