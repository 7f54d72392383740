/*
 * Retrofit interface for the user's favorite stores: list them, add one and remove one, each
 * returning an RxJava Observable.
 */
package ca.renbetix.cashback.model.api.apimethod.favorite;

import ca.renbetix.cashback.model.api.apimethod.favorite.response.FavoritesResponse;
import ca.renbetix.cashback.model.api.apimethod.favorite.response.StatusResponse;

import rx.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;

public interface FavoriteRequest {

    @GET("user/stores")
    Observable<FavoritesResponse> getFavoriteResponse();

    @POST("user/stores")
    Observable<StatusResponse> makeFavorite(@Body Map<String, Long> params);

    @HTTP(method = "DELETE", path = "user/stores", hasBody = true)
    Observable<StatusResponse> removeFromFavorite(@Body Map<String, Long> params);
}
