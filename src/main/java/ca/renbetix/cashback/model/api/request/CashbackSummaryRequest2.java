package ca.renbetix.cashback.model.api.request;

import ca.renbetix.cashback.model.api.ApiRequests;
import ca.renbetix.cashback.model.api.apimethod.cashbacksummary.CashbackSummaryMapper;
import ca.renbetix.cashback.model.data.Balance;

import g.d_2;

public class CashbackSummaryRequest2 extends ApiRequest<Balance, String> {
    @Override
    public d_2<Balance> execute(String parameter) {
        // The parameter goes unchanged to getCashbackSummary, and a new mapper turns each item
        // into a Balance.
        return ApiRequests.getCashbackSummary(parameter).c((item) -> new CashbackSummaryMapper().toSummary(item));
    }
}
