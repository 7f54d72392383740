/*
 * Converts the base-address reply into the string to use as the API root by passing the reply's
 * baseApi through AuthUtils.getApiBaseUrl. When the request fails with HTTP 400 or 404, a fixed
 * fallback address is emitted instead, so callers still receive one value. Other HTTP statuses,
 * non-HTTP failures and errors thrown during mapping are re-emitted.
 */
package ca.renbetix.cashback.model.api.apimethod.baseapi;

import ca.renbetix.cashback.model.api.apimethod.baseapi.models.BaseApiResponse;
import ca.renbetix.cashback.presentation.auth.common.AuthUtils;

import rx.Observable;
import rx.functions.Func1;

import retrofit2.adapter.rxjava.HttpException;

public class BaseUrlMapper implements Observable.Transformer<BaseApiResponse, String> {

    @Override
    public Observable<String> call(Observable<BaseApiResponse> observable) {
        return observable
                .map(new Func1<BaseApiResponse, String>() {
                    @Override
                    public String call(BaseApiResponse baseApiResponse) {
                        return AuthUtils.getApiBaseUrl(baseApiResponse.getBaseApi());
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<String>>() {
                    @Override
                    public Observable<String> call(Throwable error) {
                        // Only HttpException carries a status code. I/O failures, such as a
                        // missing connection, are not HttpException and fall through to the
                        // re-emit below.
                        if (error instanceof HttpException) {
                            int httpResponseCode = ((HttpException) error).code();
                            // fall back to the default API address when the server gives none
                            if (httpResponseCode == 404 || httpResponseCode == 400) {
                                return Observable.just( "https://backend.example/api/v1/" );
                            }
                        }
                        return Observable.error(error);
                    }
                });
    }

}
