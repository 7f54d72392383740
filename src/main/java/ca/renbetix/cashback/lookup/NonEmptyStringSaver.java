/*
 * Turns a stream of tokens into a stream of Booleans and saves each non-empty token to the given
 * session as a side effect. Errors are posted to the application-wide event bus and replaced by a
 * single false. This covers errors from the source stream and from setToken inside the map.
 */
package ca.renbetix.cashback.lookup;

import ca.renbetix.cashback.TheApplication;
import ca.renbetix.cashback.model.session.UserSession;

import rx.Observable;
import rx.functions.Func1;

public class NonEmptyStringSaver {
    // Stores a non-empty token in the session and emits whether one was stored
    public static Observable<Boolean> save(Observable<String> observable, final UserSession session) {
        return observable.map(token -> {
            // A null or empty token emits false and leaves the session's current token untouched.
            final boolean isValid = token != null && !token.isEmpty();
            if (isValid) {
                session.setToken(token);
            }
            return isValid;
        }).onErrorResumeNext(new Func1<Throwable, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(Throwable throwable) {
                TheApplication.getEventBus().post(throwable);
                return Observable.just(false);
            }
        });
    }
}
