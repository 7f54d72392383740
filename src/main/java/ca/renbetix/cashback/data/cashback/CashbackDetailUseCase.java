/*
 * Configures RowMappingUseCase to fetch a user profile and balance pair, wrapped in FetchResult,
 * and map it into a CashbackDetail; all behaviour lives in the superclass.
 */
package ca.renbetix.cashback.data.cashback;

import android.support.v4.util.Pair;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.Mapper;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.repository.RowMappingUseCase;
import ca.renbetix.cashback.data.fetch.source.FetchResult;
import ca.renbetix.cashback.data.fetch.usecase.FetchUseCase;
import ca.renbetix.cashback.model.data.Balance;
import ca.renbetix.cashback.model.data.UserProfile;
import ca.renbetix.cashback.presentation.profile.CashbackDetail;

public class CashbackDetailUseCase extends RowMappingUseCase<CashbackDetail, Pair<UserProfile, Balance>, FetchResult<Pair<UserProfile, Balance>>, Void> {

    /**
     * The fetch use case has Void as its parameter type, so this data is requested without an
     * argument; HomeUseCase takes the same repository type with a different mapper.
     */
    public CashbackDetailUseCase(EventBus eventBus,
                                 SchedulerProvider schedulers,
                                 FetchUseCase<FetchResult<Pair<UserProfile, Balance>>, Void> repository,
                                 Mapper<Pair<UserProfile, Balance>, CashbackDetail> mapper) {
        super(eventBus, schedulers,  repository, mapper);
    }

}
