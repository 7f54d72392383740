package ca.renbetix.cashback.model.api.apimethod.deals.response;

import com.google.b.a.a_2;
import com.google.b.a.c_2;

import java.util.List;

/**
 * Same layout as OffersPage; pagination is read but not exposed.
 */
@SuppressWarnings({"unused", "deprecation"})
public class DealsPage {

    @a_2
    @c_2(a = "offers_list")
    private List<Deal> offersList = null;
    @a_2
    @c_2(a = "pagination")
    private List<Object> pagination = null;

    public List<Deal> getOffersList() {
        return offersList;
    }

}
