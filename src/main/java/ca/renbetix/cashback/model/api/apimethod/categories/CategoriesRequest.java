/*
 * Retrofit interface for the GET on stores/categories; the body arrives as a CategoriesResponse
 * through an RxJava Observable.
 */
package ca.renbetix.cashback.model.api.apimethod.categories;

import ca.renbetix.cashback.model.api.apimethod.categories.response.CategoriesResponse;

import rx.Observable;

import retrofit2.http.GET;

@SuppressWarnings({"unused", "deprecation"})
public interface CategoriesRequest {

    @GET("stores/categories")
    Observable<CategoriesResponse> getResponse();
}
