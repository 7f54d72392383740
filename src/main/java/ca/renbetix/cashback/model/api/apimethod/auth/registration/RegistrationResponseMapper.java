/*
 * Reduces a registration reply to its token string. On success, the token is read from the profile
 * and emitted. On a server-reported failure, an ApiException with the server's message is raised.
 * HTTP 403 becomes a ResourceAuthError for invalid authentication data, and HTTP 409 becomes one
 * for an existing user. Other errors pass through unchanged. The transformer fits all three
 * RegistrationRequest calls, since each returns a RegistrationEnvelope.
 */
package ca.renbetix.cashback.model.api.apimethod.auth.registration;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.result.ApiException;
import ca.renbetix.cashback.result.ResourceAuthError;
import ca.renbetix.cashback.model.api.apimethod.auth.registration.models.RegistrationEnvelope;
import ca.renbetix.cashback.model.api.apimethod.auth.registration.models.RegistrationResult;

import rx.Observable;
import rx.functions.Func1;

import retrofit2.adapter.rxjava.HttpException;

public class RegistrationResponseMapper implements Observable.Transformer<RegistrationEnvelope, String> {

    @Override
    public Observable<String> call(Observable<RegistrationEnvelope> observable) {
        return observable
                .flatMap(new Func1<RegistrationEnvelope, Observable<String>>() {
                    @Override
                    public Observable<String> call(RegistrationEnvelope registrationEnvelope) {
                        RegistrationResult result = registrationEnvelope.getResponse();
                        if (result.getSuccess()) {
                            // The token is reached through the profile object, so a successful
                            // reply needs a profile to yield exactly one token string.
                            return Observable.just( result.getProfile().getToken() );
                        } else {
                            return Observable.error( new ApiException(R.string.authentication_error, result.getMessage()) );
                        }
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<String>>() {
                    // This handler sits after flatMap, so the ApiException from a failed result
                    // reaches it too and is re-emitted unchanged.
                    @Override
                    public Observable<String> call(Throwable error) {
                        if (error instanceof HttpException) {
                            HttpException httpException = (HttpException) error;
                            if (httpException.code() == 403) {
                                return Observable.error( new ResourceAuthError(R.string.authentication_error,
                                        R.string.invalid_authentication_data) );
                            }
                            if (httpException.code() == 409) {
                                return Observable.error( new ResourceAuthError(R.string.authentication_error,
                                        R.string.user_already_exists) );
                            }
                        }
                        return Observable.error(error);
                    }
                });
    }
}
