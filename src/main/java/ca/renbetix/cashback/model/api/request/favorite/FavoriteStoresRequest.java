/*
 * Fetches the favorite stores for a user token and passes the reply stream through the
 * FavoriteStoresMapper transformer, yielding a list of Favorite.
 */
package ca.renbetix.cashback.model.api.request.favorite;

import ca.renbetix.cashback.model.api.ApiRequests;
import ca.renbetix.cashback.model.api.apimethod.favorite.FavoriteStoresMapper;
import ca.renbetix.cashback.model.api.request.ApiRequest;
import ca.renbetix.cashback.model.data.Favorite;

import rx.Observable;

import java.util.List;

public class FavoriteStoresRequest extends ApiRequest<List<Favorite>, String> {
    @Override
    public Observable<List<Favorite>> execute(String token) {
        return ApiRequests.getFavorites(token).compose(new FavoriteStoresMapper());
    }
}
