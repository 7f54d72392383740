/*
 * Declares the Retrofit GET of "user/transactions/summary", emitting the cashback totals reply as
 * a SummaryEnvelope.
 */
package ca.renbetix.cashback.model.api.apimethod.cashbacksummary;

import ca.renbetix.cashback.model.api.apimethod.cashbacksummary.models.SummaryEnvelope;

import rx.Observable;

import retrofit2.http.GET;

public interface CashbackSummaryRequest {
    @GET("user/transactions/summary")
    Observable<SummaryEnvelope> getResponse();
}
