/*
 * Fetches the visited-store list and maps it into search result rows, adding no behaviour of its
 * own to RowMappingUseCase.
 */
package ca.renbetix.cashback.mapper.search;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.Mapper;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.repository.RowMappingUseCase;
import ca.renbetix.cashback.data.fetch.source.FetchResult;
import ca.renbetix.cashback.data.fetch.usecase.FetchUseCase;
import ca.renbetix.cashback.model.data.VisitedStore;
import ca.renbetix.cashback.presentation.stores.search.result.SearchResultItem;

import java.util.List;

/**
 * The Void key means the fetch takes no parameter beyond null. The four type arguments must agree
 * with the use case and mapper passed to the constructor.
 */
public class SearchStoreListLoader extends RowMappingUseCase<List<SearchResultItem>, List<VisitedStore>, FetchResult<List<VisitedStore>>, Void> {

    public SearchStoreListLoader(EventBus eventBus, SchedulerProvider schedulers,
                                  FetchUseCase<FetchResult<List<VisitedStore>>, Void> useCase,
                                  Mapper<List<VisitedStore>, List<SearchResultItem>> mapper) {
        super(eventBus, schedulers, useCase, mapper);
    }

}
