/*
 * Resolves the base URL string and keeps UserSession in step with it. buildObservable chooses a
 * source when it is called: if ConfigApi reports isForcibly the URL is fetched from the API,
 * otherwise it comes from the injected FetchUseCase and is unwrapped from its FetchResult. In both
 * branches each emitted string is written to the session before subscribers see it. saveValue and
 * getValue read and write the value directly, outside the stream.
 */
package ca.renbetix.cashback.data.preference;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.common.UseCase;
import ca.renbetix.cashback.data.fetch.source.FetchResult;
import ca.renbetix.cashback.data.fetch.usecase.FetchUseCase;
import ca.renbetix.cashback.model.api.service.ConfigApi;
import ca.renbetix.cashback.model.session.UserSession;

import rx.functions.Func1;
import rx.Observable;

public class StoredValueUseCase extends UseCase<String, Boolean> {

    private final FetchUseCase<FetchResult<String>, Boolean> valueUseCase;
    private final ConfigApi apiService;
    private final UserSession session;

    public StoredValueUseCase(EventBus bus,
                              SchedulerProvider schedulers,
                              FetchUseCase<FetchResult<String>, Boolean> valueUseCase,
                              ConfigApi apiService, UserSession session) {
        super(bus, schedulers);
        this.valueUseCase = valueUseCase;
        this.apiService = apiService;
        this.session = session;
    }

    @Override
    protected Observable<String> buildObservable(Boolean loadMode) {
        // Read once while the observable is built, so a later change does not switch a stream that
        // already exists.
        boolean forced = apiService.isForcibly();
        Observable<String> resultObservable;
        if (forced) {
            resultObservable = apiService.fetchBaseUrl(null).doOnNext(SaveStringAction.create(session));
        } else {
            // Status and error of each FetchResult are dropped and only data goes on; loadMode is
            // not forwarded, false is passed every time.
            resultObservable = valueUseCase.execute(false).map(new Func1<FetchResult<String>, String>() {
                @Override
                public String call(FetchResult<String> stringFetchResult) {
                    return stringFetchResult.data;
                }
            }).doOnNext(SaveStringCallback.create(session));
        }
        return resultObservable;
    }

    /**
     * Updates the session first, then stores the value through ConfigApi with the force flag.
     */
    public void saveValue(String url, boolean force) {
        session.setBaseUrl(url);
        apiService.saveBaseUrl(url, force);
    }

    public String getValue(){
        // Reads from ConfigApi, not from the session.
        return apiService.getBaseUrl();
    }
}
