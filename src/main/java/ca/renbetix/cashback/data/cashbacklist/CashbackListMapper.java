/*
 * Converts each CarouselItem into a DealItem that shows the item's title and id, and whose click
 * action posts a CashbackOpenEvent for that id on the shared EventBus.
 */
package ca.renbetix.cashback.data.cashbacklist;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.Mapper;
import ca.renbetix.cashback.model.data.CarouselItem;
import ca.renbetix.cashback.presentation.home.deal.DealItem;
import ca.renbetix.cashback.presentation.value.CashbackOpenEvent;

public class CashbackListMapper extends Mapper<CarouselItem, DealItem> {

    private final EventBus eventBus;

    public CashbackListMapper(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public DealItem map(final CarouselItem source) {
        // The runnable holds the source record, so the event is built when the click runs rather
        // than during mapping, and each click posts a new event with 0L as its second argument.
        Runnable clickRunnable = new Runnable() {
            @Override
            public void run() {
                eventBus.post(new CashbackOpenEvent(source.getId(), 0L));
            }
        };
        return new DealItem(clickRunnable, source.getTitle(), source.getId());
    }
}
