/*
 * Declares the Retrofit GET of "baseurl", which returns the server-supplied API base address.
 */
package ca.renbetix.cashback.model.api.apimethod.baseapi;

import ca.renbetix.cashback.model.api.apimethod.baseapi.models.BaseApiResponse;

import rx.Observable;

import retrofit2.http.GET;

public interface BaseRequest {
    @GET("baseurl")
    Observable<BaseApiResponse> getResponseForAPI();
}
