/*
 * Fetches deals and converts each reply to a Deal list through a new DealsConverter. The Void
 * parameter is ignored, so callers pass null.
 */
package ca.renbetix.cashback.model.api.request;

import ca.renbetix.cashback.model.api.ApiRequests;
import ca.renbetix.cashback.model.api.apimethod.deals.DealsConverter;
import ca.renbetix.cashback.model.data.Deal;

import rx.Observable;

import java.util.List;

public class DealsRequest extends ApiRequest<List<Deal>, Void> {
    @Override
    public Observable<List<Deal>> execute(Void parameter) {
        return ApiRequests.getDeals().map((response) -> new DealsConverter().convert(response));
    }
}
