package ca.renbetix.cashback.model.api.request;

import ca.renbetix.cashback.model.api.ApiRequests;
import ca.renbetix.cashback.model.api.apimethod.stores.StoresSearchMapper;
import ca.renbetix.cashback.model.data.Store;

import g.d_2;

import java.util.List;

/**
 * The query string is sent as is to searchStores.
 */
public class StoresByCategoryRequest extends ApiRequest<List<Store>, String> {
    @Override
    public d_2<List<Store>> execute(String query) {
        return ApiRequests.searchStores(query).a(new StoresSearchMapper());
    }
}
