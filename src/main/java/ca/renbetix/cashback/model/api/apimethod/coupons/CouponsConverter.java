/*
 * Turns a decoded coupons reply into OfferWindow objects, one per offer, copying id, store id,
 * description, link and end date unchanged.
 */
package ca.renbetix.cashback.model.api.apimethod.coupons;

import ca.renbetix.cashback.common.Mapper;
import ca.renbetix.cashback.model.api.apimethod.coupons.response.CouponsResponse;
import ca.renbetix.cashback.model.api.apimethod.coupons.response.Offer;
import ca.renbetix.cashback.model.data.OfferWindow;

import java.util.List;

public class CouponsConverter {

    public List<OfferWindow> convert (final CouponsResponse couponsResponse) {
        // A new mapper is built on each call and holds no state.
        Mapper<Offer,OfferWindow> offerMapper =  new Mapper<Offer, OfferWindow>() {
            @Override
            public OfferWindow map (Offer offer) {
                return new OfferWindow(
                        offer.getId(),
                        offer.getStoreId(),
                        offer.getDescription(),
                        offer.getDeepLink(),
                        offer.getEndDate()
                );
            }
        };

        // A missing "response" key throws a NullPointerException here before mapList runs.
        return offerMapper.mapList(couponsResponse.getResponse().getOffersList());
    }
}
