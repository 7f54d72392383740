package ca.renbetix.cashback.di;

import android.support.v4.util.Pair;

import ca.renbetix.cashback.data.fetch.source.FetchResult;
import ca.renbetix.cashback.data.fetch.usecase.FetchUseCase;
import ca.renbetix.cashback.model.api.request.CashbackSummaryRequest;
import ca.renbetix.cashback.model.api.request.ProfileRequest;
import ca.renbetix.cashback.model.api.service.BalanceApi;
import ca.renbetix.cashback.model.api.service.UserApi;
import ca.renbetix.cashback.model.data.Balance;
import ca.renbetix.cashback.model.data.UserProfile;
import ca.renbetix.cashback.model.session.UserSession;

import javax.inject.Provider;

/**
 * Dagger-style factory for a FetchUseCase whose result pairs a UserProfile with a Balance, with no
 * request parameter (Void). The pair type is the support library's j.
 */
public final class TaskRunnerFactory implements dagger.internal.Factory {
    private final ApplicationModule module;
    private final Provider<UserSession> dataProvider;
    private final Provider<ProfileRequest> serviceProvider;
    private final Provider<UserApi> storeProvider;
    private final Provider<CashbackSummaryRequest> cacheProvider;
    private final Provider<BalanceApi> syncProvider;

    /**
     * The assert-based null checks only apply with assertions enabled.
     */
    public TaskRunnerFactory(ApplicationModule module, Provider<UserSession> dataProvider, Provider<ProfileRequest> serviceProvider, Provider<UserApi> storeProvider, Provider<CashbackSummaryRequest> cacheProvider, Provider<BalanceApi> syncProvider) {
        assert module != null;

        this.module = module;
        assert dataProvider != null;

        this.dataProvider = dataProvider;
        assert serviceProvider != null;

        this.serviceProvider = serviceProvider;
        assert storeProvider != null;

        this.storeProvider = storeProvider;
        assert cacheProvider != null;

        this.cacheProvider = cacheProvider;
        assert syncProvider != null;

        this.syncProvider = syncProvider;
    }

    /**
     * Argument order is the session, then the profile request and UserApi, then the summary
     * request and BalanceApi, as passed to provideProfileFetchUseCase. Two request/api
     * pairs of different types, so a swap fails to compile rather than miswiring.
     */
    public FetchUseCase<FetchResult<Pair<UserProfile, Balance>>, Void> provideTaskRunner() {
        // A null return from the module throws a NullPointerException with the given message.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideProfileFetchUseCase(this.dataProvider.get(), this.serviceProvider.get(), this.storeProvider.get(), this.cacheProvider.get(), this.syncProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideTaskRunner();
    }

    /**
     * The generic return type must match provideTaskRunner exactly so injection sites receive the
     * typed FetchUseCase.
     */
    public static dagger.internal.Factory<FetchUseCase<FetchResult<Pair<UserProfile, Balance>>, Void>> create(ApplicationModule module, Provider<UserSession> dataProvider, Provider<ProfileRequest> serviceProvider, Provider<UserApi> storeProvider, Provider<CashbackSummaryRequest> cacheProvider, Provider<BalanceApi> syncProvider) {
        return new TaskRunnerFactory(module, dataProvider, serviceProvider, storeProvider, cacheProvider, syncProvider);
    }
}
