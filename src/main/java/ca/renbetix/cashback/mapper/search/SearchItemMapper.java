/*
 * Turns a visited store into a search result row carrying its name, its logo URL and a click
 * action that posts the store id on the event bus as a LongValue.
 */
package ca.renbetix.cashback.mapper.search;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.Mapper;
import ca.renbetix.cashback.model.data.VisitedStore;
import ca.renbetix.cashback.presentation.value.LongValue;
import ca.renbetix.cashback.presentation.stores.search.result.SearchResultItem;

public class SearchItemMapper extends Mapper<VisitedStore, SearchResultItem> {

    private final EventBus eventBus;

    public SearchItemMapper(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public SearchResultItem map(VisitedStore visitedStore) {
        // The id is unboxed only when the row is clicked, so a null store id fails at click time,
        // not during mapping.
        Runnable onClick = () -> eventBus.post(new LongValue(visitedStore.getStoreId().longValue()));
        return new SearchResultItem(visitedStore.getStoreName(), visitedStore.getStoreLogoUrl(), onClick);
    }

}
