package ca.renbetix.cashback.model.api.request;

import ca.renbetix.cashback.model.api.ApiRequests;
import ca.renbetix.cashback.model.api.apimethod.baseapi.BaseUrlMapper;

import g.d_2;

/**
 * The privateApi argument is ignored; every call maps the base API reply the same way.
 */
public class AppConfigRequest extends ApiRequest<String, Boolean> {
    @Override
    public d_2<String> execute(Boolean privateApi) {
        return ApiRequests.getBaseApi().a(new BaseUrlMapper());
    }
}
