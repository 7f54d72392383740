package ca.renbetix.cashback.model.api.apimethod.coupons.response;

import com.google.b.a.a_2;
import com.google.b.a.c_2;

import java.util.List;

@SuppressWarnings({"unused", "deprecation"})
public class OffersPage {

    @a_2
    @c_2(a = "offers_list")
    private List<Offer> offersList = null;
    // Pagination is deserialized but has no getter, so callers never read it.
    @a_2
    @c_2(a = "pagination")
    private List<Object> pagination = null;

    public List<Offer> getOffersList() {
        return offersList;
    }

}
