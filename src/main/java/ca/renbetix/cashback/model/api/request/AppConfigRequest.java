package ca.renbetix.cashback.model.api.request;

import ca.renbetix.cashback.model.api.ApiRequests;
import ca.renbetix.cashback.model.api.apimethod.baseapi.BaseUrlMapper;

import rx.Observable;

/**
 * The forcibly argument is ignored; every call maps the base API reply the same way.
 */
public class AppConfigRequest extends ApiRequest<String, Boolean> {
    @Override
    public Observable<String> execute(Boolean forcibly) {
        return ApiRequests.getBaseApi().compose(new BaseUrlMapper());
    }
}
