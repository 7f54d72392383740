/*
 * Turns a stream of sign-in replies into a stream of session token strings. Failed replies and
 * HTTP 403 or 404 errors become app exceptions carrying string resource ids, and every other error
 * passes through unchanged.
 */
package ca.renbetix.cashback.model.api.apimethod.auth.login;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.model.api.apimethod.auth.login.response.LoginResponse;
import ca.renbetix.cashback.model.api.apimethod.auth.login.response.LoginResult;
import ca.renbetix.cashback.result.ApiException;
import ca.renbetix.cashback.result.ResourceAuthError;

import rx.functions.Func1;
import rx.Observable;

import retrofit2.adapter.rxjava.HttpException;

public class LoginTransformer implements Observable.Transformer<LoginResponse, String> {
     @Override
     public Observable<String> call(Observable<LoginResponse> response) {
         return response.flatMap(new Func1<LoginResponse, Observable<String>>() {
             @Override
             public Observable<String> call(LoginResponse response) {
                 LoginResult result = response.getResponse();
                 // A true success flag emits the profile token. Otherwise the server message
                 // travels inside an ApiException with the authentication_error title.
                 return result.getSuccess()
                              ? Observable.just(result.getProfile().getToken())
                              : Observable.error(new ApiException(R.string.authentication_error, result.getMessage()));
             }
         }).onErrorResumeNext(err -> {
             if (err instanceof HttpException) {
                 HttpException exception = (HttpException) err;
                 // Example: a 403 reply becomes a ResourceAuthError with user_not_exists, a 404
                 // becomes one with user_must_be_sign_up, and a 500 is re-emitted as the original
                 // HttpException.
                 if (exception.code() == 403) {
                     return Observable.error(new ResourceAuthError(R.string.authentication_error, R.string.user_not_exists));
                 }
                 if (exception.code() == 404) {
                     return Observable.error(new ResourceAuthError(R.string.authentication_error, R.string.user_must_be_sign_up));
                 }
             }
             return Observable.error(err);
         });
     }
}
