/*
 * Converts a decoded deals reply into the app's data-model Deal objects, one per offer, taking the
 * logo and cashback from each offer's nested store. Besides copying fields, it rounds the cashback
 * percent and builds a display label such as "Up to 5%" or "Get 3%".
 */
package ca.renbetix.cashback.model.api.apimethod.deals;

import ca.renbetix.cashback.common.Mapper;
import ca.renbetix.cashback.model.api.apimethod.deals.response.Deal;
import ca.renbetix.cashback.model.api.apimethod.deals.response.DealsResponse;

import java.util.List;
import java.util.Locale;

public class DealsConverter {

    public List<ca.renbetix.cashback.model.data.Deal> convert(final DealsResponse dealsResponse){
        Mapper<Deal,ca.renbetix.cashback.model.data.Deal> dealMapper;
        dealMapper = new Mapper<Deal, ca.renbetix.cashback.model.data.Deal>() {
            @Override
            public ca.renbetix.cashback.model.data.Deal map(Deal deal) {
                // A deal missing its store or the store's cashback throws a NullPointerException
                // here.
                float cashbackPercent = deal.getStore().getCashback().getPercent();
                String cashbackType = deal.getStore().getCashback().getType();

                // Rounds to a whole number, e.g. 4.6 gives "5". The default locale's digits and
                // separators are used for the text; the price is rounded the same way in ASCII
                // digits, which parseFloat reads.
                String cashbackAmount = String.format(Locale.getDefault(), "%.0f", cashbackPercent);
                String prefix = "Get";
                // Any type other than exactly "upto", null included, keeps "Get"; calling equals
                // on the literal avoids a NullPointerException when the type is null.
                if("upto".equals(cashbackType)) {prefix = "Up to";}
                String cashbackStatus = prefix + " " + cashbackAmount + "%";

                return new ca.renbetix.cashback.model.data.Deal(
                        deal.getId(),
                        deal.getStoreId(),
                        deal.getStore().getLogoUrl(),
                        deal.getDescription(),
                        deal.getEndDate(),
                        Float.parseFloat(String.format(Locale.US, "%.0f", cashbackPercent)),
                        0,
                        0,
                        "",
                        deal.getDeepLink(),
                        deal.getCouponCode(),
                        cashbackStatus
                );
            }
        };

        return dealMapper.mapList(dealsResponse.getResponse().getOffersList());
    }

}
