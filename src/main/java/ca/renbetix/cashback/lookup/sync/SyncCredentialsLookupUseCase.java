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
     * The payload order is sourceId, tag, category, label, unlike the constructor order of
     * SyncRequest; keep the two in step when reordering.
     */
    protected Observable<Boolean> lookup(SyncRequest request) {
        return NonEmptyStringSaver.save(api.sync(new ApiCredentialsSync.ApiCredentials(
                request.sourceId,
                request.tag,
                request.category,
                request.label
        )), session);
    }

    @Override
    protected Observable<Boolean> buildObservable(SyncRequest parameter) {
        // The parameter must be a SyncRequest; any other type fails the cast.
        return lookup((SyncRequest) parameter);
    }

    public static class SyncRequest {
        private String category;
        private String label;
        private String sourceId;
        private String tag;
        /**
         * Arguments are category, label, sourceId, tag, which is not the order passed to
         * ApiCredentials.
         */
        public SyncRequest(String category, String label, String sourceId, String tag) {
            this.category = category;
            this.label = label;
            this.sourceId = sourceId;
            this.tag = tag;
        }
    }
}
