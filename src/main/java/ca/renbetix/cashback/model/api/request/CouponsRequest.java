/*
 * Fetches coupons for a store id, which is passed unchanged to ApiRequests. Each reply is
 * converted to a list of OfferWindow items with a new CouponsConverter.
 */
package ca.renbetix.cashback.model.api.request;

import ca.renbetix.cashback.model.api.ApiRequests;
import ca.renbetix.cashback.model.api.apimethod.coupons.CouponsConverter;
import ca.renbetix.cashback.model.data.OfferWindow;

import rx.Observable;

import java.util.List;

public class CouponsRequest extends ApiRequest<List<OfferWindow>, Long> {
    @Override
    public Observable<List<OfferWindow>> execute(Long storeId) {
        return ApiRequests.getCoupons(storeId).map((response) -> new CouponsConverter().convert(response));
    }
}
