/*
 * Retrofit interface fetching one store's offers; the storeId argument fills the {store_id}
 * segment of the path.
 */
package ca.renbetix.cashback.model.api.apimethod.coupons;

import ca.renbetix.cashback.model.api.apimethod.coupons.response.CouponsResponse;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

@SuppressWarnings({"unused", "deprecation"})
public interface CouponsRequest {

    @GET("stores/{store_id}/offers")
    Observable<CouponsResponse> getResponse(@Path("store_id") Long storeId);

}
