/*
 * Runs a store search with the query string and passes the reply stream through the
 * StoresSearchMapper transformer, yielding a list of Store.
 */
package ca.renbetix.cashback.model.api.request;

import ca.renbetix.cashback.model.api.ApiRequests;
import ca.renbetix.cashback.model.api.apimethod.stores.StoresSearchMapper;
import ca.renbetix.cashback.model.data.Store;

import rx.Observable;

import java.util.List;

public class StoresByCategoryRequest extends ApiRequest<List<Store>, String> {
    @Override
    public Observable<List<Store>> execute(String query) {
        return ApiRequests.searchStores(query).compose(new StoresSearchMapper());
    }
}
