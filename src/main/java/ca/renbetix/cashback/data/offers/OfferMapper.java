/*
 * Turns a Deal into a Coupon row with a formatted expiry text and two callbacks that publish
 * events on the bus.
 */
package ca.renbetix.cashback.data.offers;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.Mapper;
import ca.renbetix.cashback.model.data.Deal;
import ca.renbetix.cashback.presentation.coupons.adapter.Coupon;
import ca.renbetix.cashback.presentation.value.CashbackOpenEvent;
import ca.renbetix.cashback.presentation.value.StringValue;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public class OfferMapper extends Mapper<Deal, Coupon> {

    private final EventBus eventBus;

    public OfferMapper(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public Coupon map(final Deal deal) {
        Date expiryDate = deal.getExpiryDate();
        // A missing expiry date becomes an empty string; otherwise the medium date style of the
        // default locale at mapping time is used.
        String formattedExpiryDate = (expiryDate != null)
                ? (DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(expiryDate))
                : "";
        // Opening the store sends the deal link with its store id, while copying posts only the
        // code as a StringValue.
        Runnable visitToStore = () -> eventBus.post(new CashbackOpenEvent(deal.getLink(), deal.getStoreId()));
        Runnable copyToClipboard = () -> eventBus.post(new StringValue(deal.getCode()));
        return new Coupon(visitToStore, deal.getDescription(), deal.getTitle(), formattedExpiryDate, deal.getTerms(),
                deal.getCode(), copyToClipboard);
    }
}
