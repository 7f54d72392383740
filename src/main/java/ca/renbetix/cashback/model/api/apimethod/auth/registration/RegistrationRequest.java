/*
 * Declares three Retrofit form posts, each returning a RegistrationEnvelope. Two of them send only
 * an external token, one to the Facebook endpoint and one to the Google endpoint. The third sends
 * first name, last name, email and password for plain registration.
 */
package ca.renbetix.cashback.model.api.apimethod.auth.registration;

import ca.renbetix.cashback.model.api.apimethod.auth.registration.models.RegistrationEnvelope;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RegistrationRequest {

    /**
     * Both social endpoints use the same token_external field name, so a token string is passed to
     * either in the same way.
     */
    @FormUrlEncoded
    @POST("user/register/social/facebook")
    Observable<RegistrationEnvelope> getFbResponse(@Field("token_external") String externalToken);

    @FormUrlEncoded
    @POST("user/register/social/google")
    Observable<RegistrationEnvelope> getGoogleResponse(@Field("token_external") String externalToken);

    @FormUrlEncoded
    @POST("user/register")
    Observable<RegistrationEnvelope> getResponse(@Field("first_name") String firstName,
                                                @Field("last_name") String lastName,
                                                @Field("email") String email,
                                                @Field("password") String password);
}
