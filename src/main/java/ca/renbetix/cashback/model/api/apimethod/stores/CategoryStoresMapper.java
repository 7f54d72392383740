/*
 * Converts a stream of store-list replies into lists of Store objects tagged with one category id,
 * for use with Observable.compose. call delegates to mapStores, which maps each emitted
 * StoresResponse by reading response.stores_list and running each StoreInfo through an inline
 * Mapper. The only state is the category id given at construction, shared by every emission.
 */
package ca.renbetix.cashback.model.api.apimethod.stores;

import ca.renbetix.cashback.common.Mapper;
import ca.renbetix.cashback.model.api.apimethod.stores.dto.CashbackInfo;
import ca.renbetix.cashback.model.api.apimethod.stores.dto.StoreInfo;
import ca.renbetix.cashback.model.api.apimethod.stores.dto.StoresResponse;
import ca.renbetix.cashback.model.data.Store;

import rx.Observable;

import java.util.List;

public class CategoryStoresMapper implements Observable.Transformer<StoresResponse, List<Store>> {

    /**
     * May be null; the mapper then substitutes -1.
     */
    private final Long categoryId;

    public CategoryStoresMapper(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Observable<List<Store>> mapStores(final Observable<StoresResponse> storesResponse) {
        return storesResponse.map(responseWrapper -> {
            Mapper<StoreInfo, Store> mapper = new Mapper<StoreInfo, Store>() {
                @Override
                public Store map(StoreInfo storeEntity) {
                    // Resolved for each store, e.g. a mapper built with null tags every store -1,
                    // and one built with 7 tags every store 7.
                    Long finalCategoryId = (categoryId == null)
                            ? -1L
                            : categoryId;

                    CashbackInfo cashbackEntity = storeEntity.getCashback();

                    // The String id is parsed with Long.valueOf, so a non-numeric id throws
                    // NumberFormatException and fails the stream, as do a null name or cashback;
                    // the eighth argument is fixed at 0.0 here.
                    return new Store(
                            Long.valueOf(storeEntity.getId()),
                            finalCategoryId,
                            storeEntity.getLogoUrl(),
                            storeEntity.getName().trim(),
                            storeEntity.getDeepLink(),
                            cashbackEntity.getType(),
                            cashbackEntity.getPercent(),
                            0.0F,
                            "",
                            storeEntity.getDescription(),
                            storeEntity.getTopBannerUrl()
                    );
                }
            };

            // Read for each emitted reply; a reply without a response object throws
            // NullPointerException, which ends the stream with an error.
            return mapper.mapList(responseWrapper.getResponse().getStoresList());
        });
    }

    @Override
    public Observable<List<Store>> call(Observable<StoresResponse> observable) {
        return mapStores(observable);
    }

}
