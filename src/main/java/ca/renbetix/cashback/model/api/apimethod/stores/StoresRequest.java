/*
 * Retrofit interface for the store endpoints, each returning an RxJava Observable of the parsed
 * reply: all stores, the stores of one category, a text search, and one store's details.
 */
package ca.renbetix.cashback.model.api.apimethod.stores;

import ca.renbetix.cashback.model.api.apimethod.stores.response.detail.StoreDetailResponse;
import ca.renbetix.cashback.model.api.apimethod.stores.dto.StoresResponse;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface StoresRequest {

    @GET("stores")
    Observable<StoresResponse> getAllStoreResponse();

    /**
     * The category id fills the path segment, e.g. 7 requests stores/category/7.
     */
    @GET("stores/category/{category_id}")
    Observable<StoresResponse> getResponseForCategory(
            @Path("category_id") Long categoryId
    );

    /**
     * The search text goes in the q query parameter; StoresSearchMapper treats a 404 reply as no
     * results and a 400 reply as a query that is too short.
     */
    @GET("stores/search")
    Observable<StoresResponse> getSearchResponse(
            @Query("q") String searchQuery
    );

    @GET("stores/{store_id}")
    Observable<StoreDetailResponse> getStoreDetailResponse(
            @Path("store_id") Long storeId
    );

}
