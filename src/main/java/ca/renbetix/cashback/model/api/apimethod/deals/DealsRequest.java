/*
 * Retrofit interface for the deals list; the fixed children=1 query parameter goes out with each
 * request.
 */
package ca.renbetix.cashback.model.api.apimethod.deals;

import ca.renbetix.cashback.model.api.apimethod.deals.response.DealsResponse;

import rx.Observable;

import retrofit2.http.GET;

@SuppressWarnings({"unused", "deprecation"})
public interface DealsRequest {

    @GET("offers?children=1")
    Observable<DealsResponse> getResponse();
}
