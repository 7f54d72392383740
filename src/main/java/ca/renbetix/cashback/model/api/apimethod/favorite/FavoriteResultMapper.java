/*
 * Turns a stream of favorite-status replies into their message strings, and fails the stream with
 * an ApiException when a reply reports no success.
 */
package ca.renbetix.cashback.model.api.apimethod.favorite;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.result.ApiException;
import ca.renbetix.cashback.model.api.apimethod.favorite.response.StatusResponse;

import rx.Observable;

public class FavoriteResultMapper implements Observable.Transformer {
    public Observable<String> mapResult(Observable<StatusResponse> statusResponse){
        return statusResponse.flatMap(response -> {
            // Success emits the server's message; otherwise the stream errors with an ApiException
            // carrying the favorite_error string resource.
            return response.getResponse().getSuccess() ?
                    Observable.just(response.getResponse().getMessage()) :
                    Observable.error(new ApiException(R.string.favorite_error, "ERROR")
            );
        }).onErrorResumeNext(Observable::error);
    }

    @Override
    public Object call(Object o) {
        // Raw Transformer entry point; items that are not StatusResponse fail with a
        // ClassCastException when they arrive.
        return mapResult((Observable) o);
    }
}
