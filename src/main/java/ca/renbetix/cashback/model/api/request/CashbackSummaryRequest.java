/*
 * Fetches the cashback summary for the string parameter, which is passed unchanged to ApiRequests.
 * Each reply is mapped to a Balance through a new CashbackSummaryMapper.
 */
package ca.renbetix.cashback.model.api.request;

import ca.renbetix.cashback.model.api.ApiRequests;
import ca.renbetix.cashback.model.api.apimethod.cashbacksummary.CashbackSummaryMapper;
import ca.renbetix.cashback.model.data.Balance;

import rx.Observable;

public class CashbackSummaryRequest extends ApiRequest<Balance, String> {
    @Override
    public Observable<Balance> execute(String parameter) {
        return ApiRequests.getCashbackSummary(parameter).map((item) -> new CashbackSummaryMapper().toSummary(item));
    }
}
