/*
 * Signs in with a single token string through LoginWithSocialRequest. It emits true only when a
 * non-empty token comes back and is stored in the session. buildObservable delegates to lookup.
 * NonEmptyStringSaver performs the session write and turns any error into a posted event followed
 * by false.
 */
package ca.renbetix.cashback.lookup.store;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.common.UseCase;
import ca.renbetix.cashback.lookup.NonEmptyStringSaver;
import ca.renbetix.cashback.model.api.request.auth.login.LoginWithSocialRequest;
import ca.renbetix.cashback.model.session.UserSession;

import rx.Observable;

public class StoreKeyLookupUseCase extends UseCase<Boolean, String> {
    private final LoginWithSocialRequest api;
    private final UserSession session;

    public StoreKeyLookupUseCase(EventBus bus, SchedulerProvider schedulers, LoginWithSocialRequest api, UserSession session) {
        super(bus, schedulers);
        this.api = api;
        this.session = session;
    }

    protected Observable<Boolean> lookup(String token) {
        return NonEmptyStringSaver.save(api.signIn(token), session);
    }

    @Override
    protected Observable<Boolean> buildObservable(String parameter) {
        return lookup(parameter);
    }
}
