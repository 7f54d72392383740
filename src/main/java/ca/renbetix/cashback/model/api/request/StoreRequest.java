/*
 * Fetches one store's details by id and passes the reply stream through the StoreDetailMapper
 * transformer using compose, yielding a Store.
 */
package ca.renbetix.cashback.model.api.request;

import ca.renbetix.cashback.model.api.ApiRequests;
import ca.renbetix.cashback.model.api.apimethod.stores.StoreDetailMapper;
import ca.renbetix.cashback.model.data.Store;

import rx.Observable;

public class StoreRequest extends ApiRequest<Store, Long> {
    @Override
    public Observable<Store> execute(Long storeId) {
        return ApiRequests.getStoreDetail(storeId).compose(new StoreDetailMapper());
    }
}
