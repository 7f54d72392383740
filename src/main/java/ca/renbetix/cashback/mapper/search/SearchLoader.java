/*
 * Loads visited stores through the fetch use case and maps them to a StoreList through the base
 * row-mapping use case. It also lets callers insert, delete or clear entries in the visited-store
 * cache.
 */
package ca.renbetix.cashback.mapper.search;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.Mapper;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.repository.RowMappingUseCase;
import ca.renbetix.cashback.data.fetch.source.FetchResult;
import ca.renbetix.cashback.data.fetch.usecase.FetchUseCase;
import ca.renbetix.cashback.model.api.request.VisitedStoreCache;
import ca.renbetix.cashback.model.data.VisitedStore;
import ca.renbetix.cashback.presentation.stores.search.result.StoreList;

import java.util.List;

public class SearchLoader extends RowMappingUseCase<StoreList, List<VisitedStore>, FetchResult<List<VisitedStore>>, Void> {

    /**
     * Supplied by the caller; each edit below goes straight to this cache, and nothing here
     * reloads the list afterwards.
     */
    private VisitedStoreCache visitedStoreCache;

    public SearchLoader(EventBus eventBus, SchedulerProvider schedulers,
                        FetchUseCase<FetchResult<List<VisitedStore>>, Void> useCase,
                        Mapper<List<VisitedStore>, StoreList> mapper, VisitedStoreCache visitedStoreCache) {
        super(eventBus, schedulers, useCase, mapper);
        this.visitedStoreCache = visitedStoreCache;
    }

    public void addVisitedStore(VisitedStore visitedStore) {
        visitedStoreCache.insert(visitedStore);
    }

    /**
     * Removes the cached entry with the given id.
     */
    public void removeVisitedStore(Long id) {
        visitedStoreCache.delete(id);
    }

    /**
     * Empties the whole cache, unlike removeVisitedStore, which drops one entry.
     */
    public void clearSearch() {
        visitedStoreCache.clear();
    }

}
