package ca.renbetix.cashback.di;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.mapper.stores.LongKeyStoreListLoader;
import ca.renbetix.cashback.model.api.request.StoresByIdRequest;
import ca.renbetix.cashback.model.api.service.StoreListApi;

import javax.inject.Provider;

/**
 * Dagger-style factory for LongKeyStoreListLoader, built from an event bus, schedulers, a
 * StoresByIdRequest and a StoreListApi. The field names do not reflect these types.
 */
public final class ActionHandlerFactory implements dagger.internal.Factory {
    private final ApplicationModule module;
    private final Provider<EventBus> configProvider;
    private final Provider<SchedulerProvider> sessionProvider;
    private final Provider<StoresByIdRequest> serviceProvider;
    private final Provider<StoreListApi> storeProvider;

    /**
     * Null checks here rely on assert, so without assertions enabled nothing is checked.
     */
    public ActionHandlerFactory(ApplicationModule module, Provider<EventBus> configProvider, Provider<SchedulerProvider> sessionProvider, Provider<StoresByIdRequest> serviceProvider, Provider<StoreListApi> storeProvider) {
        assert module != null;

        this.module = module;
        assert configProvider != null;

        this.configProvider = configProvider;
        assert sessionProvider != null;

        this.sessionProvider = sessionProvider;
        assert serviceProvider != null;

        this.serviceProvider = serviceProvider;
        assert storeProvider != null;

        this.storeProvider = storeProvider;
    }

    /**
     * Argument order must match provideLongKeyStoreListLoader's parameters. The four providers are
     * read on every call, and a null result is rejected with a NullPointerException.
     */
    public LongKeyStoreListLoader provideActionHandler() {
        return dagger.internal.Preconditions.checkNotNull(this.module.provideLongKeyStoreListLoader(this.configProvider.get(), this.sessionProvider.get(), this.serviceProvider.get(), this.storeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideActionHandler();
    }

    public static dagger.internal.Factory<LongKeyStoreListLoader> create(ApplicationModule module, Provider<EventBus> configProvider, Provider<SchedulerProvider> sessionProvider, Provider<StoresByIdRequest> serviceProvider, Provider<StoreListApi> storeProvider) {
        return new ActionHandlerFactory(module, configProvider, sessionProvider, serviceProvider, storeProvider);
    }
}
