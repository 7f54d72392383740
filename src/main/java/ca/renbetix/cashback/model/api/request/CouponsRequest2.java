package ca.renbetix.cashback.model.api.request;

import ca.renbetix.cashback.model.api.ApiRequests;
import ca.renbetix.cashback.model.api.apimethod.coupons.CouponsConverter;
import ca.renbetix.cashback.model.data.OfferWindow;

import g.d_2;

import java.util.List;

public class CouponsRequest2 extends ApiRequest<List<OfferWindow>, Long> {
    @Override
    public d_2<List<OfferWindow>> execute(Long storeId) {
        // storeId is passed as is; a new converter is made for each reply.
        return ApiRequests.getCoupons(storeId).c((response) -> new CouponsConverter().convert(response));
    }
}
