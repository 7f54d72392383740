/*
 * Turns the recovery reply stream into a single true value or an error. When the server reports a
 * failure, the mapper raises an ApiException carrying the server's message. An HTTP 404 from the
 * request becomes a ResourceAuthError stating that no user is registered with that email. Any
 * other error is passed on unchanged.
 */
package ca.renbetix.cashback.model.api.apimethod.auth.recovery;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.result.ApiException;
import ca.renbetix.cashback.result.ResourceAuthError;
import ca.renbetix.cashback.model.api.apimethod.auth.recovery.models.RecoveryResponse;
import ca.renbetix.cashback.model.api.apimethod.auth.recovery.models.RecoveryResult;

import rx.Observable;
import rx.functions.Func1;

import retrofit2.adapter.rxjava.HttpException;

public class RecoveryResponseMapper implements Observable.Transformer<RecoveryResponse, Boolean> {

    @Override
    public Observable<Boolean> call(Observable<RecoveryResponse> observable) {
        // Uses flatMap rather than map so that a failed result can be emitted as an error instead
        // of as a value.
        return observable.flatMap(new Func1<RecoveryResponse, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(RecoveryResponse recoveryResponse) {
                RecoveryResult result = recoveryResponse.getResponse();
                if (result.getSuccess()) {
                    return Observable.just(true);
                } else {
                    return Observable.error(new ApiException(R.string.recovery_error, result.getMessage()));
                }
            }
        })
        .onErrorResumeNext(new Func1<Throwable, Observable<Boolean>>() {
            // This handler sits after flatMap, so it also receives the ApiException built for a
            // failed result. That exception is not an HttpException, so it is re-emitted as is.
            @Override
            public Observable<Boolean> call(Throwable error) {
                if (error instanceof HttpException) {
                    HttpException httpException = (HttpException) error;
                    // Only status 404 is translated; every other HTTP status keeps its original
                    // HttpException.
                    if (httpException.code() == 404) {
                        return Observable.error( new ResourceAuthError(R.string.recovery_error,
                                R.string.no_user_registered_with_that_email) );
                    }
                }
                return Observable.error(error);
            }
        });
    }
}
