/*
 * Turns an OfferWindow into a CouponItem holding its name, a formatted end date and a callback
 * that posts a CashbackOpenEvent on the bus.
 */
package ca.renbetix.cashback.data.storedetail;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.Mapper;
import ca.renbetix.cashback.model.data.OfferWindow;
import ca.renbetix.cashback.presentation.value.CashbackOpenEvent;
import ca.renbetix.cashback.presentation.storedetail.coupons.item.CouponItem;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public class StoreDetailMapper extends Mapper<OfferWindow, CouponItem> {

    private final EventBus eventBus;

    public StoreDetailMapper(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public CouponItem map(final OfferWindow source) {
        Date expiryDate = source.getEndDate();
        // A null end date yields an empty string; otherwise the medium style of the default locale
        // is applied once at mapping, so a later locale change leaves built items as they are.
        String formattedExpiryDate = (expiryDate != null)
                ? (DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(expiryDate))
                : "";
        // The values are read when the row is tapped, and whoever listens on the bus decides where
        // to go.
        Runnable visitToStore = () -> eventBus.post(new CashbackOpenEvent(source.getDescription(), source.getStoreId()));
        return new CouponItem(source.getName(), formattedExpiryDate, visitToStore);
    }
}
