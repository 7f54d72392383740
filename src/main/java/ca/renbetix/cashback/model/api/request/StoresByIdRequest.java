/*
 * Fetches the stores of a category id and composes the reply stream with a CategoryStoresMapper
 * that also receives that id, yielding a list of Store.
 */
package ca.renbetix.cashback.model.api.request;

import ca.renbetix.cashback.model.api.ApiRequests;
import ca.renbetix.cashback.model.api.apimethod.stores.CategoryStoresMapper;
import ca.renbetix.cashback.model.data.Store;

import rx.Observable;

import java.util.List;

public class StoresByIdRequest extends ApiRequest<List<Store>, Long> {
    @Override
    public Observable<List<Store>> execute(Long categoryId) {
        return ApiRequests.getStores(categoryId).compose(new CategoryStoresMapper(categoryId));
    }
}
