/*
 * Supplies StoreDetailUseCase objects by reading an event bus, a scheduler provider and a
 * CombinedFetchUseCase from providers and passing them to
 * ApplicationModule.provideStoreDetailUseCase. Its third dependency is the type that
 * RepositoryFactory produces.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.data.combined.CombinedFetchUseCase;
import ca.renbetix.cashback.data.storedetail.StoreDetailUseCase;

import javax.inject.Provider;

/**
 * Dagger-style factory for StoreDetailUseCase.
 */
public final class ScreenModelFactory implements dagger.internal.Factory {
    private final ApplicationModule module;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    /**
     * Each provideStoreDetailUseCase call asks this provider again, so whether the use case is
     * shared depends on the provider given.
     */
    private final Provider<CombinedFetchUseCase> combinedFetchUseCaseProvider;

    public ScreenModelFactory(ApplicationModule module, Provider<EventBus> eventBusProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<CombinedFetchUseCase> combinedFetchUseCaseProvider) {
        // These are assertions only, so without them nulls are stored.
        assert module != null;

        this.module = module;
        assert eventBusProvider != null;

        this.eventBusProvider = eventBusProvider;
        assert schedulerProviderProvider != null;

        this.schedulerProviderProvider = schedulerProviderProvider;
        assert combinedFetchUseCaseProvider != null;

        this.combinedFetchUseCaseProvider = combinedFetchUseCaseProvider;
    }

    public StoreDetailUseCase provideStoreDetailUseCase() {
        // Arguments go in field order. A null from the module throws a NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideStoreDetailUseCase(this.eventBusProvider.get(), this.schedulerProviderProvider.get(), this.combinedFetchUseCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideStoreDetailUseCase();
    }

    /**
     * Static creator typed as Factory<StoreDetailUseCase>.
     */
    public static dagger.internal.Factory<StoreDetailUseCase> create(ApplicationModule module, Provider<EventBus> eventBusProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<CombinedFetchUseCase> combinedFetchUseCaseProvider) {
        return new ScreenModelFactory(module, eventBusProvider, schedulerProviderProvider, combinedFetchUseCaseProvider);
    }
}
