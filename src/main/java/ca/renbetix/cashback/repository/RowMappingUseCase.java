/*
 * Turns FetchResult rows from a FetchUseCase into mapped DATA values and reports their status on
 * the event bus. buildObservable executes the repository with the parameter and posts events for
 * each result. It then maps result.data through the Mapper. Every result is still emitted
 * downstream, including defaults and stale values.
 */
package ca.renbetix.cashback.repository;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.ItemStatus;
import ca.renbetix.cashback.common.Mapper;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.common.UseCase;
import ca.renbetix.cashback.data.fetch.source.FetchResult;
import ca.renbetix.cashback.data.fetch.usecase.FetchUseCase;
import ca.renbetix.cashback.result.ApiErrorCode;
import ca.renbetix.cashback.result.ApiErrorResponse;

import rx.Observable;

public class RowMappingUseCase<DATA, ROW_TYPE,RESULT extends FetchResult<ROW_TYPE>, PARAMETER>
        extends UseCase<DATA, PARAMETER>
{
    private final FetchUseCase<RESULT, PARAMETER> repository;
    private final Mapper<ROW_TYPE, DATA> mapper;

    public RowMappingUseCase(EventBus bus, SchedulerProvider schedulers,
                             FetchUseCase<RESULT, PARAMETER> repository,
                             Mapper<ROW_TYPE, DATA> mapper)
    {
        super(bus, schedulers);
        this.repository = repository;
        this.mapper = mapper;
    }

    @Override
    protected Observable<DATA> buildObservable(PARAMETER parameter)
    {
        return getRepository()
                .execute(parameter)
                .doOnNext(result ->
                {
                    // The three checks are independent, so one result can post two events. For
                    // example, a NotValid result carrying an error posts the throwable and then an
                    // ApiErrorResponse. A Normal result without an error posts nothing.
                    if (result.error != null)
                    {
                        getBus().post(result.error);
                    }
                    if (result.status == ItemStatus.NotExists)
                    {
                        getBus().post(new ApiErrorCode());
                    }
                    if (result.status == ItemStatus.NotValid)
                    {
                        getBus().post(new ApiErrorResponse());
                    }
                })
                .map(result -> mapper.map(result.data));
    }

    /**
     * Final accessor so subclasses can reach the repository but cannot substitute a different one.
     */
    protected final FetchUseCase<RESULT, PARAMETER> getRepository()
    {
        return repository;
    }
}
