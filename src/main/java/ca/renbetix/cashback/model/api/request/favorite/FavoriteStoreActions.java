/*
 * Adds or removes a favorite store for a user token. Both calls pass the store parameters and the
 * token to ApiRequests and compose the reply with FavoriteResultMapper, producing a String stream.
 */
package ca.renbetix.cashback.model.api.request.favorite;

import ca.renbetix.cashback.model.api.ApiRequests;
import ca.renbetix.cashback.model.api.apimethod.favorite.FavoriteResultMapper;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public class FavoriteStoreActions {
    public Observable<String> addFavorite(FavoriteStoreParams params, String token) {
        return ApiRequests.addFavorite(params, token).compose(new FavoriteResultMapper());
    }

    public Observable<String> removeFavorite(FavoriteStoreParams params, String token) {
        return ApiRequests.removeFavorite(params, token).compose(new FavoriteResultMapper());
    }

    public static class FavoriteStoreParams {
        private Long storeId;

        public FavoriteStoreParams(Long storeId) {
            this.storeId = storeId;
        }

        /**
         * Builds a new single-entry map on each call, for example storeId 42 gives {store_id=42}.
         * A null id becomes a null value, which HashMap allows.
         */
        public Map<String, Long> toMap() {
            return new HashMap<String, Long>() {{
                put("store_id", storeId);
            }};
        }
    }
}
