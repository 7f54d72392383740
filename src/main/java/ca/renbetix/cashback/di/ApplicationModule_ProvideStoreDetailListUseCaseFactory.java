/*
 * Produces StoreDetailListUseCase instances by resolving an event bus, a scheduler provider, a
 * coupons request and a coupon API and handing them to
 * ApplicationModule.provideStoreDetailListUseCase. The constructor stores everything and create
 * wraps it. Each provide call resolves all four providers afresh and rejects a null result, and
 * get forwards to provide.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.data.storedetail.StoreDetailListUseCase;
import ca.renbetix.cashback.model.api.request.CouponsRequest;
import ca.renbetix.cashback.model.api.service.CouponApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Declared against the raw Factory, so get is typed Object. create returns
 * Factory<StoreDetailListUseCase> so generic code keeps the element type.
 */
public final class ApplicationModule_ProvideStoreDetailListUseCaseFactory implements Factory {
    private final ApplicationModule module;

    private final Provider < EventBus > eventBusProvider;

    private final Provider < SchedulerProvider > schedulerProviderProvider;

    private final Provider < CouponsRequest > couponsRequestProvider;

    private final Provider < CouponApi > couponApiProvider;

    public ApplicationModule_ProvideStoreDetailListUseCaseFactory (ApplicationModule module, Provider < EventBus > eventBusProvider, Provider < SchedulerProvider > schedulerProviderProvider, Provider < CouponsRequest > couponsRequestProvider, Provider < CouponApi > couponApiProvider) {
        // These asserts run only with assertions enabled. Otherwise a null is stored and the
        // NullPointerException comes later, from provide.
        assert module!=null;
        this.module = module;
        assert eventBusProvider!=null;
        this.eventBusProvider = eventBusProvider;
        assert schedulerProviderProvider!=null;
        this.schedulerProviderProvider = schedulerProviderProvider;
        assert couponsRequestProvider!=null;
        this.couponsRequestProvider = couponsRequestProvider;
        assert couponApiProvider!=null;
        this.couponApiProvider = couponApiProvider;
    }

    public static Factory < StoreDetailListUseCase > create (ApplicationModule module, Provider < EventBus > eventBusProvider, Provider < SchedulerProvider > schedulerProviderProvider, Provider < CouponsRequest > couponsRequestProvider, Provider < CouponApi > couponApiProvider) {
        return new ApplicationModule_ProvideStoreDetailListUseCaseFactory(module, eventBusProvider, schedulerProviderProvider, couponsRequestProvider, couponApiProvider);
    }

    public StoreDetailListUseCase provide () {
        // Evaluation is left to right: event bus, scheduler, coupons request, coupon API, then the
        // module. An exception from an earlier provider means the later ones are never asked. A
        // null module result is rejected by checkNotNull with this message.
        return Preconditions.checkNotNull(module.provideStoreDetailListUseCase(eventBusProvider.get(), schedulerProviderProvider.get(), couponsRequestProvider.get(), couponApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get(){
        return provide();
    }

}
