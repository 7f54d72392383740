package ca.renbetix.cashback.model.api.apimethod.favorite;

import ca.renbetix.cashback.common.Mapper;
import ca.renbetix.cashback.model.api.apimethod.favorite.response.FavoritesResponse;
import ca.renbetix.cashback.model.api.apimethod.stores.dto.StoreInfo;
import ca.renbetix.cashback.model.data.Favorite;

import g.d_2;

import java.util.List;

public class FavoriteStoresMapper implements d_2.c_2 {

    /**
     * Maps the wrapped response lazily; nothing happens until the result is subscribed.
     */
    public d_2<List<Favorite>> convert(d_2<FavoritesResponse> stores) {

        return stores.c(favoritesResponse -> {

            Mapper<StoreInfo,Favorite> storeMapper = new Mapper<StoreInfo, Favorite>() {
                @Override
                public Favorite map(StoreInfo storeInfo) {

                    return new Favorite(
                            Long.valueOf(storeInfo.getId()),
                            storeInfo.getName().trim(),
                            storeInfo.getDescription(),
                            storeInfo.getTopBannerUrl(),
                            storeInfo.getLogoUrl(),
                            storeInfo.getDeepLink(),
                            String.valueOf(storeInfo.getCashback().getValue())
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
        return convert((d_2) o);
    }
}
