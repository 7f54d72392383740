/*
 * Lets Dagger obtain a CashbackListUseCase: the constructor keeps the module and four providers,
 * and each get() resolves all four afresh and calls provideCashbackListUseCase, so nothing is
 * cached between calls.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.data.cashbacklist.CashbackListUseCase;
import ca.renbetix.cashback.model.api.request.CarouselRequest;
import ca.renbetix.cashback.model.api.service.CarouselApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCashbackListUseCaseFactory implements Factory<CashbackListUseCase> {
  private final ApplicationModule module;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<SchedulerProvider> schedulerProviderProvider;
  private final Provider<CarouselRequest> carouselRequestProvider;
  private final Provider<CarouselApi> carouselApiProvider;


  /**
   * The asserts run only when the JVM has assertions enabled; otherwise a null argument is stored
   * and fails later, when get() uses it.
   */
  public ApplicationModule_ProvideCashbackListUseCaseFactory(ApplicationModule module, Provider<EventBus> eventBusProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<CarouselRequest> carouselRequestProvider, Provider<CarouselApi> carouselApiProvider){
    assert module != null;
    this.module = module;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert carouselRequestProvider != null;
    this.carouselRequestProvider = carouselRequestProvider;
    assert carouselApiProvider != null;
    this.carouselApiProvider = carouselApiProvider;
  }

  @Override
  public CashbackListUseCase get() {  
    // Providers are resolved in the module method's parameter order, and checkNotNull throws with
    // this message if the method returns null, since it is not marked @Nullable.
    return Preconditions.checkNotNull(module.provideCashbackListUseCase(eventBusProvider.get(), schedulerProviderProvider.get(), carouselRequestProvider.get(), carouselApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that builds the same factory as the constructor, typed as Factory.
   */
  public static Factory<CashbackListUseCase> create(ApplicationModule module, Provider<EventBus> eventBusProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<CarouselRequest> carouselRequestProvider, Provider<CarouselApi> carouselApiProvider){  
    return new ApplicationModule_ProvideCashbackListUseCaseFactory(module, eventBusProvider, schedulerProviderProvider, carouselRequestProvider, carouselApiProvider);
  }
}
