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
 * request parameter (Void). The pair type is the support library's Pair.
 */
public final class TaskRunnerFactory implements dagger.internal.Factory {
    private final ApplicationModule module;
    private final Provider<UserSession> userSessionProvider;
    private final Provider<ProfileRequest> profileRequestProvider;
    private final Provider<UserApi> userApiProvider;
    private final Provider<CashbackSummaryRequest> cashbackSummaryRequestProvider;
    private final Provider<BalanceApi> balanceApiProvider;

    /**
     * The assert-based null checks only apply with assertions enabled.
     */
    public TaskRunnerFactory(ApplicationModule module, Provider<UserSession> userSessionProvider, Provider<ProfileRequest> profileRequestProvider, Provider<UserApi> userApiProvider, Provider<CashbackSummaryRequest> cashbackSummaryRequestProvider, Provider<BalanceApi> balanceApiProvider) {
        assert module != null;

        this.module = module;
        assert userSessionProvider != null;

        this.userSessionProvider = userSessionProvider;
        assert profileRequestProvider != null;

        this.profileRequestProvider = profileRequestProvider;
        assert userApiProvider != null;

        this.userApiProvider = userApiProvider;
        assert cashbackSummaryRequestProvider != null;

        this.cashbackSummaryRequestProvider = cashbackSummaryRequestProvider;
        assert balanceApiProvider != null;

        this.balanceApiProvider = balanceApiProvider;
    }

    /**
     * Argument order is the session, then the profile request and UserApi, then the summary
     * request and BalanceApi, as passed to provideProfileFetchUseCase. Two request/api
     * pairs of different types, so a swap fails to compile rather than miswiring.
     */
    public FetchUseCase<FetchResult<Pair<UserProfile, Balance>>, Void> provideProfileFetchUseCase() {
        // A null return from the module throws a NullPointerException with the given message.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideProfileFetchUseCase(this.userSessionProvider.get(), this.profileRequestProvider.get(), this.userApiProvider.get(), this.cashbackSummaryRequestProvider.get(), this.balanceApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideProfileFetchUseCase();
    }

    /**
     * The generic return type must match provideProfileFetchUseCase exactly so injection sites
     * receive the typed FetchUseCase.
     */
    public static dagger.internal.Factory<FetchUseCase<FetchResult<Pair<UserProfile, Balance>>, Void>> create(ApplicationModule module, Provider<UserSession> userSessionProvider, Provider<ProfileRequest> profileRequestProvider, Provider<UserApi> userApiProvider, Provider<CashbackSummaryRequest> cashbackSummaryRequestProvider, Provider<BalanceApi> balanceApiProvider) {
        return new TaskRunnerFactory(module, userSessionProvider, profileRequestProvider, userApiProvider, cashbackSummaryRequestProvider, balanceApiProvider);
    }
}
