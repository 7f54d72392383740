package ca.renbetix.cashback.di;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.data.combined.CombinedFetchUseCase;
import ca.renbetix.cashback.data.storedetail.StoreDetailUseCase;

import javax.inject.Provider;

/**
 * Dagger-style factory for StoreDetailUseCase. The field names do not describe their contents:
 * configProvider holds the EventBus and sessionProvider holds the SchedulerProvider.
 */
public final class ScreenModelFactory implements dagger.internal.Factory {
    private final ApplicationModule module;
    private final Provider<EventBus> configProvider;
    private final Provider<SchedulerProvider> sessionProvider;
    private final Provider<CombinedFetchUseCase> repositoryProvider;

    /**
     * The asserts only run when assertions are enabled; otherwise null providers are accepted.
     */
    public ScreenModelFactory(ApplicationModule module, Provider<EventBus> configProvider, Provider<SchedulerProvider> sessionProvider, Provider<CombinedFetchUseCase> repositoryProvider) {
        assert module != null;

        this.module = module;
        assert configProvider != null;

        this.configProvider = configProvider;
        assert sessionProvider != null;

        this.sessionProvider = sessionProvider;
        assert repositoryProvider != null;

        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Gets the three dependencies and calls provideStoreDetailUseCase on every invocation. A null
     * result causes a NullPointerException.
     */
    public StoreDetailUseCase provideScreenModel() {
        return dagger.internal.Preconditions.checkNotNull(this.module.provideStoreDetailUseCase(this.configProvider.get(), this.sessionProvider.get(), this.repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideScreenModel();
    }

    public static dagger.internal.Factory<StoreDetailUseCase> create(ApplicationModule module, Provider<EventBus> configProvider, Provider<SchedulerProvider> sessionProvider, Provider<CombinedFetchUseCase> repositoryProvider) {
        return new ScreenModelFactory(module, configProvider, sessionProvider, repositoryProvider);
    }
}
