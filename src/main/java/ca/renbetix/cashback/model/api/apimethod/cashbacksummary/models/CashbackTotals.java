/*
 * Gson model of the cashback totals, holding confirmed and pending amounts as boxed Float values
 * that CashbackSummaryMapper passes into Balance.
 */
package ca.renbetix.cashback.model.api.apimethod.cashbacksummary.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashbackTotals {

    @Expose
    @SerializedName("confirmed")
    private Float confirmed;

    @Expose
    @SerializedName("pending")
    private Float pending;

    public Float getConfirmed() {
        return confirmed;
    }

    public Float getPending() {
        return pending;
    }
}
