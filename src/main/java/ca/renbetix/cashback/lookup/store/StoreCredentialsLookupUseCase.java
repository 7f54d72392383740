/*
 * Signs in with an e-mail and password and emits whether a usable token came back. buildObservable
 * forwards the LookupCredentials to lookup, which wraps them in ApiCredentials and calls signIn.
 * It passes the token stream to NonEmptyStringSaver, so the session changes only for a non-empty
 * token. Any error is posted to the bus and becomes false.
 */
package ca.renbetix.cashback.lookup.store;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.common.UseCase;
import ca.renbetix.cashback.lookup.NonEmptyStringSaver;
import ca.renbetix.cashback.model.api.request.auth.login.ApiCredentialsLookup;
import ca.renbetix.cashback.model.session.UserSession;

import rx.Observable;

public class StoreCredentialsLookupUseCase extends UseCase<Boolean, StoreCredentialsLookupUseCase.LookupCredentials>{
    private final UserSession session;
    private final ApiCredentialsLookup api;

    public StoreCredentialsLookupUseCase(EventBus bus, SchedulerProvider schedulers, ApiCredentialsLookup api, UserSession session) {
        super(bus, schedulers);
        this.api = api;
        this.session = session;
    }

    /**
     * E-mail and password are passed on in that order; a non-empty returned token is saved to
     * the session.
     */
    protected Observable<Boolean> lookup(LookupCredentials credentials) {
        return NonEmptyStringSaver.save(api.signIn(new ApiCredentialsLookup.ApiCredentials(
                credentials.email, credentials.password)), session);
    }

    @Override
    protected Observable<Boolean> buildObservable(LookupCredentials parameter) {
        return lookup(parameter);
    }

    /**
     * Holds the sign-in pair and has no getters; the enclosing class reads the private fields
     * directly, which Java permits for nested classes.
     */
    public static class LookupCredentials {
        private String email;
        private String password;

        public LookupCredentials(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }
}
