/*
 * List screen for the user's favorite stores, built on ItemListFragment with StoreListUseCase as
 * its data source. Items arrive through a ListController, which sorts them by category and then
 * hands them to a FactoryRecyclerAdapter. On every resume the fragment subscribes to three
 * streams. The session token chooses the empty-list layout, FavoriteId events from the event bus
 * open an item dialog, and ToggleFavoriteEvent events paired with the latest data flip the
 * matching item.
 */
package ca.renbetix.cashback.presentation.home.favorites;

import android.support.v4.util.Pair;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.common.ListController;
import ca.renbetix.cashback.common.UseCase;
import ca.renbetix.cashback.adapter.FactoryRecyclerAdapter;
import ca.renbetix.cashback.fragment.ItemListFragment;
import ca.renbetix.cashback.data.favorites.StoreListUseCase;
import ca.renbetix.cashback.presentation.home.favorites.item.FavoriteId;
import ca.renbetix.cashback.presentation.home.favorites.item.FavoriteItem;
import ca.renbetix.cashback.presentation.home.favorites.item.FavoriteViewHolder;
import ca.renbetix.cashback.presentation.storedetail.ToggleFavoriteEvent;

import rx.Observable;

import java.util.Collections;
import java.util.List;

public class FavoritesFragment extends ItemListFragment<FavoriteItem, Void, StoreListUseCase> {

    @Override
    protected ListController<FactoryRecyclerAdapter<FavoriteItem>, List<FavoriteItem>> createAdapterHolder() {
        return new ListController<FactoryRecyclerAdapter<FavoriteItem>, List<FavoriteItem>>() {
            @Override
            protected void updateAdapter(FactoryRecyclerAdapter<FavoriteItem> adapter, List<FavoriteItem> favoriteItems) {
                // Sorts the given list in place by category, ignoring case. For example, "Travel",
                // "books", "Apparel" becomes "Apparel", "books", "Travel". The sort is stable, so
                // items with equal categories keep their incoming order.
                Collections.sort(favoriteItems, (left, right) -> left.getCategory().compareToIgnoreCase(right.getCategory()));
                adapter.setItems(favoriteItems);
            }

            @Override
            protected FactoryRecyclerAdapter<FavoriteItem> newAdapter() {
                // The adapter receives the application context, not the activity, and the favorite
                // row factory.
                return new FactoryRecyclerAdapter<>(getContext().getApplicationContext(), new FavoriteViewHolder.FavoriteViewHolderFactory());
            }
        };
    }

    @Override
    protected FactoryRecyclerAdapter<FavoriteItem> createAdapter() {
        return null;
    }

    @Override
    protected StoreListUseCase createInteractor() {
        return getRepository();
    }

    protected StoreListUseCase getRepository() {
        return TheApplication.getComponent().storeListUseCase();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Empty view depends on whether the user is logged in
        addSubscription(TheApplication.getComponent().userSession().observeToken().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(authInfo -> {
                    // An empty token selects the layout that asks the user to log in; any other
                    // token selects the plain no-favorites layout. Tokens are observed on the main
                    // thread because this touches the recycler view.
                    int resId = authInfo.isEmpty() ? R.layout.view_no_favorites_should_be_logged : R.layout.view_no_favorites;
                    getBinding().recyclerView.setEmptyView(resId);
                }));
        // Show the dialog for the selected favorite
        addSubscription(TheApplication.getEventBus().ofType(FavoriteId.class)
                .subscribe(favoriteId -> app.navigation.FragmentInjector.itemBuilder(favoriteId.getId()).build().show(getActivity().getSupportFragmentManager(), null)));
        // Toggle favorite state of the matching item
        addSubscription(Observable.combineLatest(
                TheApplication.getEventBus().ofType(ToggleFavoriteEvent.class).distinctUntilChanged(),
                getViewModel().getData(),
                Pair::new)
                .subscribe(dataPair -> {
                    long idToToggle = dataPair.first.getStoreId();
                    List<FavoriteItem> data = dataPair.second;
                    if (data == null || data.isEmpty()) return;

                    // Only the first item whose id matches the event's store id is toggled; if
                    // nothing matches, nothing happens.
                    for (FavoriteItem item : data) {
                        if (item.getId() == idToToggle) {
                            item.toggleFavorite();
                            break;
                        }
                    }
                }));
    }

}
