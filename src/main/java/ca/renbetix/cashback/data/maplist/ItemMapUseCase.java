/*
 * Binds RowMappingUseCase to a parameterless fetch of IdTitleRecord lists and to a mapper that
 * turns the whole list into a map from CategoryItem keys to lists of CategoryItem, adding no
 * behaviour of its own.
 */
package ca.renbetix.cashback.data.maplist;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.Mapper;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.repository.RowMappingUseCase;
import ca.renbetix.cashback.data.fetch.source.FetchResult;
import ca.renbetix.cashback.data.fetch.usecase.FetchUseCase;
import ca.renbetix.cashback.model.data.IdTitleRecord;
import ca.renbetix.cashback.presentation.categories.item.CategoryItem;

import java.util.List;
import java.util.Map;

public class ItemMapUseCase extends RowMappingUseCase<Map<CategoryItem, List<CategoryItem>>, List<IdTitleRecord>, FetchResult<List<IdTitleRecord>>, Void> {

    /**
     * All four arguments go to the superclass unchanged and in order.
     */
    public ItemMapUseCase(EventBus bus,
                              SchedulerProvider schedulers,
                              FetchUseCase<FetchResult<List<IdTitleRecord>>, Void> repository,
                              Mapper<List<IdTitleRecord>, Map<CategoryItem, List<CategoryItem>>> mapper) {
        super(bus, schedulers, repository, mapper);

    }
}
