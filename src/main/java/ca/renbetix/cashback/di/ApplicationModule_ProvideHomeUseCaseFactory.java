/*
 * Builds HomeUseCase instances by resolving an event bus, a scheduler provider and a fetch use
 * case and passing them to ApplicationModule.provideHomeUseCase. Construction only stores
 * references. provide does the work on every call and throws if the module yields null, and get is
 * the untyped route into provide.
 */
package ca.renbetix.cashback.di;

import android.support.v4.util.Pair;
import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.data.home.HomeUseCase;
import ca.renbetix.cashback.data.fetch.usecase.FetchUseCase;
import ca.renbetix.cashback.data.fetch.source.FetchResult;
import ca.renbetix.cashback.model.data.Balance;
import ca.renbetix.cashback.model.data.UserProfile;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Because Factory is implemented raw, the return type of get is Object. Use the
 * Factory<HomeUseCase> returned by create to keep the type.
 */
public final class ApplicationModule_ProvideHomeUseCaseFactory implements Factory {
    private final ApplicationModule module;

    private final Provider < EventBus > eventBusProvider;

    private final Provider < SchedulerProvider > schedulerProviderProvider;

    /**
     * The FetchUseCase parameterization must match the binding exactly. The cashback detail
     * factory declares the same type, so both can take one shared provider.
     */
    private final Provider < FetchUseCase <FetchResult <Pair<UserProfile, Balance>>, Void > > fetchUseCaseProvider;

    public ApplicationModule_ProvideHomeUseCaseFactory (ApplicationModule module, Provider < EventBus > eventBusProvider, Provider < SchedulerProvider > schedulerProviderProvider, Provider < FetchUseCase <FetchResult <Pair<UserProfile, Balance>>, Void > > fetchUseCaseProvider) {
        // These asserts guard against null only when assertions are enabled. With them off, a null
        // reaches a field and fails on the first provide instead.
        assert module!=null;
        this.module = module;
        assert eventBusProvider!=null;
        this.eventBusProvider = eventBusProvider;
        assert schedulerProviderProvider!=null;
        this.schedulerProviderProvider = schedulerProviderProvider;
        assert fetchUseCaseProvider!=null;
        this.fetchUseCaseProvider = fetchUseCaseProvider;
    }

    public static Factory < HomeUseCase > create (ApplicationModule module, Provider < EventBus > eventBusProvider, Provider < SchedulerProvider > schedulerProviderProvider, Provider < FetchUseCase <FetchResult <Pair<UserProfile, Balance>>, Void > > fetchUseCaseProvider) {
        return new ApplicationModule_ProvideHomeUseCaseFactory(module, eventBusProvider, schedulerProviderProvider, fetchUseCaseProvider);
    }

    public HomeUseCase provide () {
        // All three providers are read in order before the module runs, and an exception from any
        // of them stops the call before provideHomeUseCase. checkNotNull turns a null result into
        // a NullPointerException with this text.
        return Preconditions.checkNotNull(module.provideHomeUseCase(eventBusProvider.get(), schedulerProviderProvider.get(), fetchUseCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get(){
        return provide();
    }
}
