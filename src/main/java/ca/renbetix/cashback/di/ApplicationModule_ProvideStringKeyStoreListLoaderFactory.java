/*
 * Produces StringKeyStoreListLoader instances by passing an event bus, a scheduler provider and a
 * stores by category request to ApplicationModule.provideStringKeyStoreListLoader. The three
 * providers are stored at construction and read once each inside every provide. The module result
 * is rejected if null, and get simply forwards to provide.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.mapper.stores.StringKeyStoreListLoader;
import ca.renbetix.cashback.model.api.request.StoresByCategoryRequest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Raw Factory, so get answers Object. create presents the same object as
 * Factory<StringKeyStoreListLoader>.
 */
public final class ApplicationModule_ProvideStringKeyStoreListLoaderFactory implements Factory {

    private final ApplicationModule module;

    private final Provider< EventBus> eventBusProvider;

    private final Provider< SchedulerProvider> schedulerProviderProvider;

    private final Provider<StoresByCategoryRequest> storesByCategoryRequestProvider;

    public ApplicationModule_ProvideStringKeyStoreListLoaderFactory(ApplicationModule module, Provider< EventBus> eventBusProvider, Provider< SchedulerProvider> schedulerProviderProvider, Provider<StoresByCategoryRequest> storesByCategoryRequestProvider) {
        // These asserts work only with assertions enabled. If they are disabled, a null is kept
        // and fails at provide.
        assert module!=null;
        this.module = module;
        assert eventBusProvider!=null;
        this.eventBusProvider = eventBusProvider;
        assert schedulerProviderProvider!=null;
        this.schedulerProviderProvider = schedulerProviderProvider;
        assert storesByCategoryRequestProvider!=null;
        this.storesByCategoryRequestProvider = storesByCategoryRequestProvider;
    }

    public static Factory<StringKeyStoreListLoader> create(ApplicationModule module, Provider< EventBus> eventBusProvider, Provider< SchedulerProvider> schedulerProviderProvider, Provider<StoresByCategoryRequest> storesByCategoryRequestProvider) {
        return new ApplicationModule_ProvideStringKeyStoreListLoaderFactory(module, eventBusProvider, schedulerProviderProvider, storesByCategoryRequestProvider);
    }

    public StringKeyStoreListLoader provide() {
        // The providers are read in the order event bus, scheduler, request, so a failure in an
        // early one means the later providers and the module are not reached. A null loader from
        // the module throws a NullPointerException with this text.
        return Preconditions.checkNotNull(module.provideStringKeyStoreListLoader(eventBusProvider.get(), schedulerProviderProvider.get(), storesByCategoryRequestProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get(){
        return provide();
    }

}
