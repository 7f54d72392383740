/*
 * Registers through EmailRegistrationRequest using one string argument. The returned token is
 * handed to NonEmptyStringSaver, which stores it in the session only when it is non-empty and
 * emits that check as a Boolean. A failed request produces a posted error and a false emission
 * rather than onError.
 */
package ca.renbetix.cashback.lookup.sync;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.common.UseCase;
import ca.renbetix.cashback.lookup.NonEmptyStringSaver;
import ca.renbetix.cashback.model.api.request.auth.registration.EmailRegistrationRequest;
import ca.renbetix.cashback.model.session.UserSession;

import rx.Observable;

public class SyncLookupUseCase extends UseCase<Boolean, String> {
    private final EmailRegistrationRequest api;
    private final UserSession session;

    public SyncLookupUseCase(EventBus bus, SchedulerProvider schedulers, EmailRegistrationRequest api, UserSession session) {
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
