/*
 * Flattens the transaction summary reply into a single Balance. The Balance is built from the
 * pending and confirmed amounts under total_cashback.
 */
package ca.renbetix.cashback.model.api.apimethod.cashbacksummary;

import ca.renbetix.cashback.common.Mapper;
import ca.renbetix.cashback.model.api.apimethod.cashbacksummary.models.CashbackTotals;
import ca.renbetix.cashback.model.api.apimethod.cashbacksummary.models.SummaryEnvelope;
import ca.renbetix.cashback.model.data.Balance;

public class CashbackSummaryMapper {

    public Balance toSummary(SummaryEnvelope summaryEnvelope) {
        return new Mapper<SummaryEnvelope, Balance>() {
            @Override
            public Balance map(SummaryEnvelope from) {
                CashbackTotals totalCashback = from.getResponse().getTotalCashback();
                // Balance receives pending first and confirmed second; exchanging the arguments
                // would swap the two totals.
                return new Balance(totalCashback.getPending(), totalCashback.getConfirmed());
            }
        }.map(summaryEnvelope);
    }

}
