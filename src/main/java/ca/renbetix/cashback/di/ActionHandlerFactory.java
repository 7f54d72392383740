/*
 * Builds a LongKeyStoreListLoader on demand by reading four dependencies from providers and
 * passing them to ApplicationModule.provideLongKeyStoreListLoader. Each get() call reads all four
 * providers again and calls the module again. Whether instances are shared therefore depends on
 * the providers passed in, not on this class.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.mapper.stores.LongKeyStoreListLoader;
import ca.renbetix.cashback.model.api.request.StoresByIdRequest;
import ca.renbetix.cashback.model.api.service.StoreListApi;

import javax.inject.Provider;

/**
 * Dagger-style factory for LongKeyStoreListLoader, built from an event bus, schedulers, a
 * StoresByIdRequest and a StoreListApi.
 */
public final class ActionHandlerFactory implements dagger.internal.Factory {
    private final ApplicationModule module;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<StoresByIdRequest> storesByIdRequestProvider;
    private final Provider<StoreListApi> storeListApiProvider;

    public ActionHandlerFactory(ApplicationModule module, Provider<EventBus> eventBusProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<StoresByIdRequest> storesByIdRequestProvider, Provider<StoreListApi> storeListApiProvider) {
        // Each assert pairs with the assignment after it. With assertions disabled, nulls pass
        // through without any check.
        assert module != null;

        this.module = module;
        assert eventBusProvider != null;

        this.eventBusProvider = eventBusProvider;
        assert schedulerProviderProvider != null;

        this.schedulerProviderProvider = schedulerProviderProvider;
        assert storesByIdRequestProvider != null;

        this.storesByIdRequestProvider = storesByIdRequestProvider;
        assert storeListApiProvider != null;

        this.storeListApiProvider = storeListApiProvider;
    }

    public LongKeyStoreListLoader provideLongKeyStoreListLoader() {
        // Arguments are evaluated left to right, so the event bus provider is asked first and the
        // StoreListApi provider last. A provider that throws stops the remaining ones from being
        // called. checkNotNull rejects a null module result with a NullPointerException.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideLongKeyStoreListLoader(this.eventBusProvider.get(), this.schedulerProviderProvider.get(), this.storesByIdRequestProvider.get(), this.storeListApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideLongKeyStoreListLoader();
    }

    /**
     * The component uses this in place of the constructor, and it adds no checks of its own.
     */
    public static dagger.internal.Factory<LongKeyStoreListLoader> create(ApplicationModule module, Provider<EventBus> eventBusProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<StoresByIdRequest> storesByIdRequestProvider, Provider<StoreListApi> storeListApiProvider) {
        return new ActionHandlerFactory(module, eventBusProvider, schedulerProviderProvider, storesByIdRequestProvider, storeListApiProvider);
    }
}
