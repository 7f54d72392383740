/*
 * Declares three Retrofit form-encoded POST endpoints for signing in, by email and password or by
 * an external social token. Each returns an RxJava Observable of the same LoginResponse body.
 */
package ca.renbetix.cashback.model.api.apimethod.auth.login;

import ca.renbetix.cashback.model.api.apimethod.auth.login.response.LoginResponse;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginRequest {

    @FormUrlEncoded
    @POST("user/signin")
    Observable<LoginResponse> getEmailResponse(@Field("email") String email, @Field("password") String password);

    /**
     * The social endpoints send their token in the token_external form field.
     */
    @FormUrlEncoded
    @POST("user/signin/social/facebook")
    Observable<LoginResponse> getFbResponse(@Field("token_external") String accessToken);

    @FormUrlEncoded
    @POST("user/signin/social/google")
    Observable<LoginResponse> getGoogleResponse(@Field("token_external") String token);
}
