/*
 * Produces ItemMapUseCase instances by passing an event bus, a scheduler provider, a categories
 * request and a category API to ApplicationModule.provideItemMapUseCase. The four providers are
 * stored at construction and read only inside provide, once each per call, so nothing is resolved
 * until the first get. A null from the module becomes an exception rather than a return value.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.data.maplist.ItemMapUseCase;
import ca.renbetix.cashback.model.api.request.CategoriesRequest;
import ca.renbetix.cashback.model.api.service.CategoryApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Raw Factory, so get answers Object. create gives callers a Factory<ItemMapUseCase> view of the
 * same object.
 */
public final class ApplicationModule_ProvideItemMapUseCaseFactory implements Factory {
    /**
     * Holds the same module reference that was passed in, and every provide calls its method.
     */
    private final ApplicationModule module;

    private final Provider < EventBus > eventBusProvider;

    private final Provider < SchedulerProvider > schedulerProviderProvider;

    private final Provider < CategoriesRequest > categoriesRequestProvider;

    private final Provider < CategoryApi > categoryApiProvider;

    public ApplicationModule_ProvideItemMapUseCaseFactory (ApplicationModule module, Provider < EventBus > eventBusProvider, Provider < SchedulerProvider > schedulerProviderProvider, Provider < CategoriesRequest > categoriesRequestProvider, Provider < CategoryApi > categoryApiProvider) {
        // Null arguments are caught here only with assertions enabled. Otherwise the failure is
        // put off until provide.
        assert module!=null;
        this.module = module;
        assert eventBusProvider!=null;
        this.eventBusProvider = eventBusProvider;
        assert schedulerProviderProvider!=null;
        this.schedulerProviderProvider = schedulerProviderProvider;
        assert categoriesRequestProvider!=null;
        this.categoriesRequestProvider = categoriesRequestProvider;
        assert categoryApiProvider!=null;
        this.categoryApiProvider = categoryApiProvider;
    }

    public static Factory < ItemMapUseCase > create (ApplicationModule module, Provider < EventBus > eventBusProvider, Provider < SchedulerProvider > schedulerProviderProvider, Provider < CategoriesRequest > categoriesRequestProvider, Provider < CategoryApi > categoryApiProvider) {
        return new ApplicationModule_ProvideItemMapUseCaseFactory(module, eventBusProvider, schedulerProviderProvider, categoriesRequestProvider, categoryApiProvider);
    }

    public ItemMapUseCase provide () {
        // Lookups run left to right: event bus, scheduler, categories request, then category API.
        // A throw from any of them stops the rest. checkNotNull raises a NullPointerException with
        // this message for a null module result.
        return Preconditions.checkNotNull(module.provideItemMapUseCase(eventBusProvider.get(), schedulerProviderProvider.get(), categoriesRequestProvider.get(), categoryApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get(){
        return provide();
    }

}
