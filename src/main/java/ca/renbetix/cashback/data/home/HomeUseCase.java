/*
 * Configures RowMappingUseCase to fetch a FetchResult-wrapped pair of user profile and balance,
 * taking no argument, and map it into a HomeState.
 */
package ca.renbetix.cashback.data.home;

import android.support.v4.util.Pair;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.Mapper;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.repository.RowMappingUseCase;
import ca.renbetix.cashback.data.fetch.source.FetchResult;
import ca.renbetix.cashback.data.fetch.usecase.FetchUseCase;
import ca.renbetix.cashback.model.data.Balance;
import ca.renbetix.cashback.model.data.UserProfile;
import ca.renbetix.cashback.presentation.main.HomeState;

public class HomeUseCase extends RowMappingUseCase<HomeState, Pair<UserProfile, Balance>, FetchResult<Pair<UserProfile, Balance>>, Void> {

    /**
     * CashbackDetailUseCase takes the same repository type, so one profile and balance source can
     * back both, each with its own mapper.
     */
    public HomeUseCase(EventBus eventBus,
                       SchedulerProvider schedulers,
                       FetchUseCase<FetchResult<Pair<UserProfile, Balance>>, Void> repository,
                       Mapper<Pair<UserProfile, Balance>, HomeState> mapper) {
        super(eventBus, schedulers, repository, mapper);
    }

}
