/*
 * Maps each favorites reply in an Observable to a list of Favorite objects, one per store, and
 * serves as a raw RxJava Transformer. Each store's id becomes a Long, its name is trimmed and its
 * cashback percent is turned into text.
 */
package ca.renbetix.cashback.model.api.apimethod.favorite;

import ca.renbetix.cashback.common.Mapper;
import ca.renbetix.cashback.model.api.apimethod.favorite.response.FavoritesResponse;
import ca.renbetix.cashback.model.api.apimethod.stores.dto.StoreInfo;
import ca.renbetix.cashback.model.data.Favorite;

import rx.Observable;

import java.util.List;

public class FavoriteStoresMapper implements Observable.Transformer {

    public Observable<List<Favorite>> convert(Observable<FavoritesResponse> stores) {

        return stores.map(favoritesResponse -> {

            // A new mapper is created for each reply the stream emits.
            Mapper<StoreInfo,Favorite> storeMapper = new Mapper<StoreInfo, Favorite>() {
                @Override
                public Favorite map(StoreInfo storeInfo) {

                    // A store with a null name throws on trim, and a missing cashback throws on
                    // getPercent, which breaks the mapping.
                    return new Favorite(
                            Long.valueOf(storeInfo.getId()),
                            storeInfo.getName().trim(),
                            storeInfo.getDescription(),
                            storeInfo.getTopBannerUrl(),
                            storeInfo.getLogoUrl(),
                            storeInfo.getDeepLink(),
                            String.valueOf(storeInfo.getCashback().getPercent())
                    );
                }
            };

            return storeMapper.mapList(
                    favoritesResponse.getResponse().getStores()
            );
        });

    }

    @Override
    public Object call(Object o) {
        return convert((Observable) o);
    }
}
