/*
 * Maps one IdTitleRecord to a CategoryItem that shows its title; clicking the item posts an
 * IdTitle with the record's id and title on the EventBus.
 */
package ca.renbetix.cashback.data.maplist;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.Mapper;
import ca.renbetix.cashback.model.data.IdTitleRecord;
import ca.renbetix.cashback.presentation.categories.item.CategoryItem;
import ca.renbetix.cashback.presentation.value.IdTitle;

public class ItemMapper extends Mapper<IdTitleRecord, CategoryItem> {

    private final EventBus eventBus;

    public ItemMapper(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public CategoryItem map(final IdTitleRecord source) {
        // Id and title are read from the captured record when the click runs, not copied when the
        // item is mapped.
        Runnable clickRunnable = new Runnable() {
            @Override
            public void run() {
                eventBus.post(new IdTitle(source.getId(), source.getTitle()));
            }
        };
        return new CategoryItem(source.getTitle(), clickRunnable);
    }
}
