/*
 * Gson model holding the "total_cashback" object, the only field of the summary that
 * CashbackSummaryMapper reads.
 */
package ca.renbetix.cashback.model.api.apimethod.cashbacksummary.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SummaryResponse {

    @Expose
    @SerializedName("total_cashback")
    private CashbackTotals totalCashback;

    public CashbackTotals getTotalCashback() {
        return totalCashback;
    }
}
