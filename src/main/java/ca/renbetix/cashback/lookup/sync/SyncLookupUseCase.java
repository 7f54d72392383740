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
    private final UserSession store;

    public SyncLookupUseCase(EventBus bus, SchedulerProvider schedulers, EmailRegistrationRequest api, UserSession store) {
        super(bus, schedulers);
        this.api = api;
        this.store = store;
    }

    protected Observable<Boolean> lookup(String token) {
        // A non-empty token from registration is saved to the session; errors become false.
        return NonEmptyStringSaver.save(api.register(token), store);
    }

    @Override
    protected Observable<Boolean> buildObservable(String parameter) {
        // The parameter must be a String; any other type fails the cast.
        return lookup((String) parameter);
    }
}
