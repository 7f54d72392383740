/*
 * Fetches a store list keyed by a String and maps it into store item rows, with no behaviour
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
 * Shares its mapper type with LongKeyStoreListLoader, so one list mapper fits both; only the key
 * type given to the fetch use case differs.
 */
public class StringKeyStoreListLoader extends RowMappingUseCase<List<StoreItem>, List<Store>, FetchResult<List<Store>>, String> {

    public StringKeyStoreListLoader(EventBus eventBus, SchedulerProvider schedulers,
                                    FetchUseCase<FetchResult<List<Store>>, String> useCase,
                                    Mapper<List<Store>, List<StoreItem>> mapper) {
        super(eventBus, schedulers, useCase, mapper);
    }

}
