/*
 * Fetches categories and maps the reply to IdTitleRecord items. One CategoriesConverter is built
 * per execute call and used directly as the map function, and the parameter is ignored.
 */
package ca.renbetix.cashback.model.api.request;

import ca.renbetix.cashback.model.api.ApiRequests;
import ca.renbetix.cashback.model.api.apimethod.categories.CategoriesConverter;
import ca.renbetix.cashback.model.data.IdTitleRecord;

import rx.Observable;

import java.util.List;

public class CategoriesRequest extends ApiRequest<List<IdTitleRecord>, Void> {
    @Override
    public Observable<List<IdTitleRecord>> execute(Void parameter) {
        return ApiRequests.getCategories().map(new CategoriesConverter());
    }
}
