package ca.renbetix.cashback.lookup.sync;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.common.UseCase;
import ca.renbetix.cashback.lookup.NonEmptyStringSaver;
import ca.renbetix.cashback.model.api.request.auth.registration.ApiCredentialsSync;
import ca.renbetix.cashback.model.session.UserSession;

import rx.Observable;

public class SyncCredentialsLookupUseCase extends UseCase<Boolean, SyncCredentialsLookupUseCase.SyncRequest> {
    private final UserSession session;
    private final ApiCredentialsSync api;

    public SyncCredentialsLookupUseCase(EventBus bus, SchedulerProvider schedulers,
                                        ApiCredentialsSync api, UserSession session) {
        super(bus, schedulers);
        this.session = session;
        this.api = api;
    }

    /**
     * The payload order is first name, last name, e-mail, password, unlike the constructor order
     * of SyncRequest; keep the two in step when reordering.
     */
    protected Observable<Boolean> lookup(SyncRequest request) {
        return NonEmptyStringSaver.save(api.register(new ApiCredentialsSync.ApiCredentials(
                request.firstName,
                request.lastName,
                request.email,
                request.password
        )), session);
    }

    @Override
    protected Observable<Boolean> buildObservable(SyncRequest parameter) {
        return lookup(parameter);
    }

    public static class SyncRequest {
        private String email;
        private String password;
        private String firstName;
        private String lastName;
        /**
         * Arguments are e-mail, password, first name, last name, which is not the order passed to
         * ApiCredentials.
         */
        public SyncRequest(String email, String password, String firstName, String lastName) {
            this.email = email;
            this.password = password;
            this.firstName = firstName;
            this.lastName = lastName;
        }
    }
}
