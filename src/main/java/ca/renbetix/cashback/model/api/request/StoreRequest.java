package ca.renbetix.cashback.model.api.request;

import ca.renbetix.cashback.model.api.ApiRequests;
import ca.renbetix.cashback.model.api.apimethod.stores.StoreDetailMapper;
import ca.renbetix.cashback.model.data.Store;

import g.d_2;

/**
 * Returns one Store for the given id.
 */
public class StoreRequest extends ApiRequest<Store, Long> {
    @Override
    public d_2<Store> execute(Long storeId) {
        return ApiRequests.getStoreDetail(storeId).a(new StoreDetailMapper());
    }
}
