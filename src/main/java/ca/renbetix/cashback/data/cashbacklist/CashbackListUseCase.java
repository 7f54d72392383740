/*
 * Binds RowMappingUseCase to a parameterless fetch of carousel items and to a mapper that turns
 * the whole carousel list into deal items, with nothing added on top.
 */
package ca.renbetix.cashback.data.cashbacklist;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.Mapper;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.repository.RowMappingUseCase;
import ca.renbetix.cashback.data.fetch.source.FetchResult;
import ca.renbetix.cashback.data.fetch.usecase.FetchUseCase;
import ca.renbetix.cashback.model.data.CarouselItem;
import ca.renbetix.cashback.presentation.home.deal.DealItem;

import java.util.List;

public class CashbackListUseCase extends RowMappingUseCase<List<DealItem>, List<CarouselItem>, FetchResult<List<CarouselItem>>, Void> {

    /**
     * All four dependencies go to the superclass unchanged and in order; the repository takes Void
     * and the mapper works on whole lists rather than single rows.
     */
    public CashbackListUseCase(EventBus bus,
                               SchedulerProvider schedulers,
                               FetchUseCase<FetchResult<List<CarouselItem>>, Void> repository,
                               Mapper<List<CarouselItem>, List<DealItem>> mapper) {
        super(bus, schedulers, repository, mapper);

    }
}
