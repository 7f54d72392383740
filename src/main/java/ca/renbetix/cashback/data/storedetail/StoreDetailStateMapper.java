/*
 * Converts a store and its optional favorite record into a StoreDetailState.
 */
package ca.renbetix.cashback.data.storedetail;

import android.support.v4.util.Pair;

import ca.renbetix.cashback.common.Mapper;
import ca.renbetix.cashback.model.data.Favorite;
import ca.renbetix.cashback.model.data.Store;
import ca.renbetix.cashback.presentation.storedetail.state.StoreDetailState;

public class StoreDetailStateMapper extends Mapper<Pair<Store, Favorite>, StoreDetailState> {

    @Override
    public StoreDetailState map(final Pair<Store, Favorite> source) {
        Store store = source.first;
        // Only the presence of the favorite counts: a null second element means not favorite, any
        // Favorite means favorite.
        boolean isFavorite = source.second != null;
        return new StoreDetailState(store, isFavorite);
    }
}
