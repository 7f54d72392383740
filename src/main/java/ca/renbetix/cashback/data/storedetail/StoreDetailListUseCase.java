/*
 * Configures RowMappingUseCase to fetch a FetchResult-wrapped list of OfferWindow records and map
 * it into CouponItem rows; the list mapper works on whole lists, while StoreDetailMapper converts
 * single entries.
 */
package ca.renbetix.cashback.data.storedetail;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.Mapper;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.repository.RowMappingUseCase;
import ca.renbetix.cashback.data.fetch.source.FetchResult;
import ca.renbetix.cashback.data.fetch.usecase.FetchUseCase;
import ca.renbetix.cashback.model.data.OfferWindow;
import ca.renbetix.cashback.presentation.storedetail.coupons.item.CouponItem;

import java.util.List;

/**
 * Unlike the Void-typed use cases here, the fetch use case is parameterised by Long, as is the
 * repository accepted below.
 */
public class StoreDetailListUseCase extends RowMappingUseCase<List<CouponItem>, List<OfferWindow>, FetchResult<List<OfferWindow>>, Long> {

    public StoreDetailListUseCase(EventBus eventBus,
                                  SchedulerProvider schedulers,
                                  FetchUseCase<FetchResult<List<OfferWindow>>, Long> repository,
                                  Mapper<List<OfferWindow>, List<CouponItem>> mapper) {
        super(eventBus, schedulers, repository, mapper);
    }

}
