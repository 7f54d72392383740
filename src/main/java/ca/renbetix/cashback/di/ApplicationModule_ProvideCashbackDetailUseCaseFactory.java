/*
 * Builds CashbackDetailUseCase instances by resolving four providers and passing their values to
 * ApplicationModule.provideCashbackDetailUseCase. The constructor only stores the module and the
 * providers, and create wraps that constructor. provide does the resolving and rejects a null
 * result, and get forwards to it. No result is kept, so every get reaches the module method again.
 */
package ca.renbetix.cashback.di;

import android.support.v4.util.Pair;
import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.data.cashback.CashbackDetailUseCase;
import ca.renbetix.cashback.data.fetch.usecase.FetchUseCase;
import ca.renbetix.cashback.data.fetch.source.FetchResult;
import ca.renbetix.cashback.model.api.service.ConfigApi;
import ca.renbetix.cashback.model.data.Balance;
import ca.renbetix.cashback.model.data.UserProfile;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get returns Object. create hands the same object out as
 * Factory<CashbackDetailUseCase>, so typed callers receive the use case without a cast.
 */
public final class ApplicationModule_ProvideCashbackDetailUseCaseFactory implements Factory {
    private final ApplicationModule module;

    private final Provider < EventBus > eventBusProvider;

    private final Provider < SchedulerProvider > schedulerProviderProvider;

    private final Provider < FetchUseCase<FetchResult<Pair<UserProfile, Balance>>, Void > > fetchUseCaseProvider;

    private final Provider < ConfigApi > configApiProvider;

    public ApplicationModule_ProvideCashbackDetailUseCaseFactory (ApplicationModule module, Provider < EventBus > eventBusProvider, Provider < SchedulerProvider > schedulerProviderProvider, Provider < FetchUseCase<FetchResult<Pair<UserProfile, Balance>>, Void > > fetchUseCaseProvider, Provider < ConfigApi > configApiProvider) {
        // These asserts act only when Java assertions are enabled. Otherwise a null argument is
        // stored, and it fails with a NullPointerException at the first provide.
        assert module!=null;
        this.module = module;
        assert eventBusProvider!=null;
        this.eventBusProvider = eventBusProvider;
        assert schedulerProviderProvider!=null;
        this.schedulerProviderProvider = schedulerProviderProvider;
        assert fetchUseCaseProvider!=null;
        this.fetchUseCaseProvider = fetchUseCaseProvider;
        assert configApiProvider!=null;
        this.configApiProvider = configApiProvider;
    }

    public static Factory < CashbackDetailUseCase > create (ApplicationModule module, Provider < EventBus > eventBusProvider, Provider < SchedulerProvider > schedulerProviderProvider, Provider < FetchUseCase<FetchResult<Pair<UserProfile, Balance>>, Void > > fetchUseCaseProvider, Provider < ConfigApi > configApiProvider) {
        return new ApplicationModule_ProvideCashbackDetailUseCaseFactory(module, eventBusProvider, schedulerProviderProvider, fetchUseCaseProvider, configApiProvider);
    }

    public CashbackDetailUseCase provide () {
        // Providers are queried left to right, from the event bus to the config API. If one
        // throws, the remaining providers and the module are skipped. A null module result makes
        // checkNotNull throw a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideCashbackDetailUseCase(eventBusProvider.get(), schedulerProviderProvider.get(), fetchUseCaseProvider.get(), configApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Two get calls mean two lookups on each of the four providers and two module calls.
     */
    @Override
    public Object get(){
        return provide();
    }
}
