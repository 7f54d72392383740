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

/**
 * Loads visited stores into a store list and also edits the visited-store cache behind that list.
 */
public class SearchLoader extends RowMappingUseCase<StoreList, List<VisitedStore>, FetchResult<List<VisitedStore>>, Void> {

    private VisitedStoreCache visitedStoreCache;

    public SearchLoader(EventBus eventBus, SchedulerProvider schedulers,
                        FetchUseCase<FetchResult<List<VisitedStore>>, Void> useCase,
                        Mapper<List<VisitedStore>, StoreList> mapper, VisitedStoreCache visitedStoreCache) {
        super(eventBus, schedulers, useCase, mapper);
        this.visitedStoreCache = visitedStoreCache;
    }

    public void searchStore(VisitedStore vStore) {
        visitedStoreCache.insert(vStore);
    }

    /**
     * Despite its name, this removes the cached entry with the given id rather than searching.
     */
    public void searchByCategory(Long parameter) {
        visitedStoreCache.delete(parameter);
    }

    public void clearSearch() {
        visitedStoreCache.clear();
    }

}
