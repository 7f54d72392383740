/*
 * Lets Dagger obtain a StoredValueUseCase: the constructor keeps the module and five providers,
 * including the user session, and each get() resolves all of them afresh and calls
 * provideStoredValueUseCase, so every call builds a new use case.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.common.EventBus;
import ca.renbetix.cashback.common.SchedulerProvider;
import ca.renbetix.cashback.data.preference.StoredValueUseCase;
import ca.renbetix.cashback.model.api.request.AppConfigRequest;
import ca.renbetix.cashback.model.api.service.ConfigApi;
import ca.renbetix.cashback.model.session.UserSession;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideStoredValueUseCaseFactory implements Factory<StoredValueUseCase> {
  private final ApplicationModule module;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<SchedulerProvider> schedulerProviderProvider;
  private final Provider<AppConfigRequest> appConfigRequestProvider;
  private final Provider<ConfigApi> configApiProvider;
  private final Provider<UserSession> userSessionProvider;


  /**
   * The asserts run only when assertions are enabled; without them a null module or provider is
   * stored as is and fails once get() touches it.
   */
  public ApplicationModule_ProvideStoredValueUseCaseFactory(ApplicationModule module, Provider<EventBus> eventBusProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<AppConfigRequest> appConfigRequestProvider, Provider<ConfigApi> configApiProvider, Provider<UserSession> userSessionProvider){
    assert module != null;
    this.module = module;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
    assert appConfigRequestProvider != null;
    this.appConfigRequestProvider = appConfigRequestProvider;
    assert configApiProvider != null;
    this.configApiProvider = configApiProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public StoredValueUseCase get() {  
    // Arguments go in the module method's order (event bus, scheduler provider, config request,
    // config API, session), and a null result is rejected with this message because the method is
    // not @Nullable.
    return Preconditions.checkNotNull(module.provideStoredValueUseCase(eventBusProvider.get(), schedulerProviderProvider.get(), appConfigRequestProvider.get(), configApiProvider.get(), userSessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that builds the same factory as the constructor, typed as Factory.
   */
  public static Factory<StoredValueUseCase> create(ApplicationModule module, Provider<EventBus> eventBusProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<AppConfigRequest> appConfigRequestProvider, Provider<ConfigApi> configApiProvider, Provider<UserSession> userSessionProvider){  
    return new ApplicationModule_ProvideStoredValueUseCaseFactory(module, eventBusProvider, schedulerProviderProvider, appConfigRequestProvider, configApiProvider, userSessionProvider);
  }
}
