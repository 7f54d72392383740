/*
 * Runs a password-recovery request for an e-mail address and emits its Boolean outcome.
 * buildObservable delegates to lookup, which calls requestRecovery on the injected request. On any
 * error, it posts the throwable to the use case's event bus and emits false, so the stream does
 * not fail.
 */
package ca.renbetix.cashback.lookup;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.common.UseCase;
import ca.renbetix.cashback.model.api.request.auth.PasswordRecoveryRequest;

import rx.Observable;
import rx.functions.Func1;

public class LookupUseCase extends UseCase<Boolean, String> {
    private final PasswordRecoveryRequest api;

    public LookupUseCase(EventBus bus, SchedulerProvider schedulers, PasswordRecoveryRequest api) {
        super(bus, schedulers);
        this.api = api;
    }

    protected Observable<Boolean> lookup(String email) {
        return api.requestRecovery(email)
                .onErrorResumeNext(new Func1<Throwable, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Throwable throwable) {
                        // The error goes out on the bus because the subscriber only receives a
                        // completed false and never sees onError.
                        getBus().post(throwable);
                        return Observable.just(false);
                    }
                });
    }

    @Override
    protected Observable<Boolean> buildObservable(String parameter) {
        return lookup(parameter);
    }
}
