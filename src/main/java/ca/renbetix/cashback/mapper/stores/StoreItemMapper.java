/*
 * Formats a store into a list row holding a cashback message, the name, the logo URL and a click
 * action that posts the store id as a LongValue.
 */
package ca.renbetix.cashback.mapper.stores;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.Mapper;
import ca.renbetix.cashback.model.data.Store;
import ca.renbetix.cashback.presentation.value.LongValue;
import ca.renbetix.cashback.presentation.stores.item.StoreItem;

import java.util.Locale;

public class StoreItemMapper extends Mapper<Store, StoreItem> {

    private final EventBus eventBus;

    public StoreItemMapper(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public StoreItem map(Store store) {
        float cashback = store.getLatitude();
        Runnable onClick = () -> eventBus.post(new LongValue(store.getId()));
        String cashbackType = store.getPhone();
        // Rounds to a whole number in the device locale. For example, 4.6 from getLatitude becomes
        // 5; when getPhone is upto the message reads Up to 5%, and any other value, null included,
        // gives Get 5%.
        String cashbackFormatted = String.format(Locale.getDefault(), "%.0f", cashback);
        String cashbackMessage = ("upto".equals(cashbackType) ? "Up to" : "Get") + " " + cashbackFormatted + "%";
        return new StoreItem(cashbackMessage, store.getName(), store.getLogoUrl(), onClick);
    }

}
