/*
 * Gson model of the outer summary reply; its "response" object holds the SummaryResponse that
 * CashbackSummaryMapper reads.
 */
package ca.renbetix.cashback.model.api.apimethod.cashbacksummary.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SummaryEnvelope {

    @Expose
    @SerializedName("response")
    private SummaryResponse response;

    public SummaryResponse getResponse() {
        return response;
    }
}
