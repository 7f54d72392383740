/*
 * Fetches a store list keyed by a Long and maps it into store item rows, adding no behaviour
 * beyond RowMappingUseCase.
 */
package ca.renbetix.cashback.mapper.stores;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.Mapper;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.repository.RowMappingUseCase;
import ca.renbetix.cashback.data.fetch.source.FetchResult;
import ca.renbetix.cashback.data.fetch.usecase.FetchUseCase;
import ca.renbetix.cashback.model.data.Store;
import ca.renbetix.cashback.presentation.stores.item.StoreItem;

import java.util.List;

/**
 * Differs from StringKeyStoreListLoader only in the key type, Long here, which the fetch use case
 * is typed to take.
 */
public class LongKeyStoreListLoader extends RowMappingUseCase<List<StoreItem>, List<Store>, FetchResult<List<Store>>, Long> {

    public LongKeyStoreListLoader(EventBus eventBus, SchedulerProvider schedulers,
                                  FetchUseCase<FetchResult<List<Store>>, Long> useCase,
                                  Mapper<List<Store>, List<StoreItem>> mapper) {
        super(eventBus, schedulers, useCase, mapper);
    }

}
