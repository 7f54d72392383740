/*
 * Converts a stream of single-store detail replies into Store objects, for use with
 * Observable.compose; call delegates to mapStore, which reads response.store and maps it with an
 * inline Mapper. Unlike the list mappers it has no category, so every store gets -1, and the
 * cashback percent fills both the seventh and eighth Store arguments.
 */
package ca.renbetix.cashback.model.api.apimethod.stores;

import ca.renbetix.cashback.common.Mapper;
import ca.renbetix.cashback.model.api.apimethod.stores.response.detail.StoreDetailResponse;
import ca.renbetix.cashback.model.api.apimethod.stores.dto.StoreInfo;
import ca.renbetix.cashback.model.data.Store;

import rx.Observable;

public class StoreDetailMapper implements Observable.Transformer<StoreDetailResponse, Store> {

    public Observable<Store> mapStore(Observable<StoreDetailResponse> storeDetailResponse) {
        return storeDetailResponse.map(responseWrapper -> {
            Mapper<StoreInfo, Store> mapper = new Mapper<StoreInfo, Store>() {
                @Override
                public Store map(StoreInfo storeEntity) {
                    // The name is trimmed; a null name or cashback, or a non-numeric id, throws
                    // inside map and reaches subscribers as an error.
                    return new Store(
                            Long.valueOf(storeEntity.getId()),
                            -1L,
                            storeEntity.getLogoUrl(),
                            storeEntity.getName().trim(),
                            storeEntity.getDeepLink(),
                            storeEntity.getCashback().getType(),
                            storeEntity.getCashback().getPercent(),
                            storeEntity.getCashback().getPercent(),
                            "",
                            storeEntity.getDescription(),
                            storeEntity.getTopBannerUrl()
                    );
                }
            };

            // Uses map rather than mapList because the detail reply carries one store object, not
            // a list.
            return mapper.map(responseWrapper.getResponse().getStore());
        });
    }

    @Override
    public Observable<Store> call(Observable<StoreDetailResponse> observable) {
        return mapStore(observable);
    }

}
