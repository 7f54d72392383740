/*
 * Retrofit interface whose single call issues GET user/profile and emits the parsed
 * ProfileResponse through an RxJava Observable.
 */
package ca.renbetix.cashback.model.api.apimethod.profile;

import ca.renbetix.cashback.model.api.apimethod.profile.response.ProfileResponse;

import rx.Observable;

import retrofit2.http.GET;

public interface ProfileRequest {

    @GET("user/profile")
    Observable<ProfileResponse> getResponse();
}
