/*
 * Declares the Retrofit call that posts an email as a form field to the password recovery
 * endpoint. The parsed RecoveryResponse is emitted through an RxJava Observable.
 */
package ca.renbetix.cashback.model.api.apimethod.auth.recovery;

import ca.renbetix.cashback.model.api.apimethod.auth.recovery.models.RecoveryResponse;

import rx.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RecoveryRequest {
    @FormUrlEncoded
    @POST("user/password_recovery")
    Observable<RecoveryResponse> getResponse(@Field("email") String email);
}
