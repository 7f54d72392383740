/*
 * Configures RowMappingUseCase to fetch a FetchResult-wrapped list of Deal records with no
 * argument and convert it into Coupon rows using the supplied list mapper.
 */
package ca.renbetix.cashback.data.offers;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.Mapper;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.repository.RowMappingUseCase;
import ca.renbetix.cashback.data.fetch.source.FetchResult;
import ca.renbetix.cashback.data.fetch.usecase.FetchUseCase;
import ca.renbetix.cashback.model.data.Deal;
import ca.renbetix.cashback.presentation.coupons.adapter.Coupon;

import java.util.List;

public class OfferListUseCase extends RowMappingUseCase<List<Coupon>, List<Deal>, FetchResult<List<Deal>>, Void> {

    /**
     * The mapper takes the whole list, while OfferMapper handles one Deal at a time.
     */
    public OfferListUseCase(EventBus eventBus,
                            SchedulerProvider schedulers,
                            FetchUseCase<FetchResult<List<Deal>>, Void> repository,
                            Mapper<List<Deal>, List<Coupon>> mapper) {
        super(eventBus, schedulers, repository, mapper);
    }

}
