/*
 * Configures RowMappingUseCase to fetch a FetchResult-wrapped pair of Store and Favorite,
 * parameterised by Long, and map it into a StoreDetailState.
 */
package ca.renbetix.cashback.data.storedetail;

import android.support.v4.util.Pair;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.Mapper;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.repository.RowMappingUseCase;
import ca.renbetix.cashback.data.fetch.source.FetchResult;
import ca.renbetix.cashback.data.fetch.usecase.FetchUseCase;
import ca.renbetix.cashback.model.data.Favorite;
import ca.renbetix.cashback.model.data.Store;
import ca.renbetix.cashback.presentation.storedetail.state.StoreDetailState;

public class StoreDetailUseCase extends RowMappingUseCase<StoreDetailState, Pair<Store, Favorite>, FetchResult<Pair<Store, Favorite>>, Long> {

    /**
     * StoreDetailStateMapper has the matching mapper type; with it, a null Favorite in the fetched
     * pair yields a state marked not favorite.
     */
    public StoreDetailUseCase(EventBus eventBus,
                              SchedulerProvider schedulers,
                              FetchUseCase<FetchResult<Pair<Store, Favorite>>, Long> repository,
                              Mapper<Pair<Store, Favorite>, StoreDetailState> mapper) {
        super(eventBus, schedulers, repository, mapper);
    }

}
