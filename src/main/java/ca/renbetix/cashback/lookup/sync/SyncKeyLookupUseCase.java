/*
 * Registers with a single token string through SocialRegistrationRequest. It emits true only when
 * registration returns a non-empty token, which is then stored in the session. buildObservable
 * delegates to lookup. NonEmptyStringSaver posts any error to the application event bus and emits
 * false instead.
 */
package ca.renbetix.cashback.lookup.sync;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.common.UseCase;
import ca.renbetix.cashback.lookup.NonEmptyStringSaver;
import ca.renbetix.cashback.model.api.request.auth.registration.SocialRegistrationRequest;
import ca.renbetix.cashback.model.session.UserSession;

import rx.Observable;

public class SyncKeyLookupUseCase extends UseCase<Boolean, String> {
    private final SocialRegistrationRequest api;
    private final UserSession session;

    public SyncKeyLookupUseCase(EventBus bus, SchedulerProvider schedulers, SocialRegistrationRequest api, UserSession session) {
        super(bus, schedulers);
        this.api = api;
        this.session = session;
    }

    protected Observable<Boolean> lookup(String token) {
        return NonEmptyStringSaver.save(api.register(token), session);
    }

    @Override
    protected Observable<Boolean> buildObservable(String parameter) {
        return lookup(parameter);
    }
}
