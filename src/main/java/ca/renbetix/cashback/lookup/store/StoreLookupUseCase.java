/*
 * Signs in through LoginWithPasswordRequest with one string argument. It emits whether a non-empty
 * token was returned and saved to the session. NonEmptyStringSaver posts any failure to the
 * application event bus and emits false in place of an error.
 */
package ca.renbetix.cashback.lookup.store;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.common.UseCase;
import ca.renbetix.cashback.lookup.NonEmptyStringSaver;
import ca.renbetix.cashback.model.api.request.auth.login.LoginWithPasswordRequest;
import ca.renbetix.cashback.model.session.UserSession;

import rx.Observable;

public class StoreLookupUseCase extends UseCase<Boolean, String> {
    private final LoginWithPasswordRequest api;
    private final UserSession session;

    public StoreLookupUseCase(EventBus bus, SchedulerProvider schedulers, LoginWithPasswordRequest api, UserSession session) {
        super(bus, schedulers);
        this.api = api;
        this.session = session;
    }

    protected Observable<Boolean> lookup(String token) {
        // subscribeOn is applied to the sign-in request before the token check, so the request is
        // subscribed on the SchedulerProvider's I/O scheduler whichever thread subscribes to the
        // result.
        return NonEmptyStringSaver.save(api.signIn(token)
                .subscribeOn(getSchedulers().getIoScheduler()), session);
    }

    @Override
    protected Observable<Boolean> buildObservable(String parameter) {
        return lookup(parameter);
    }
}
