/*
 * Supplies AppConfigRequest objects by calling ApiModule.provideAppConfigRequest, which takes no
 * arguments, so this factory holds only the module.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.request.AppConfigRequest;

public final class ServiceFactory implements dagger.internal.Factory {
    private final ApiModule module;

    public ServiceFactory(ApiModule module) {
        assert module != null;

        this.module = module;
    }

    public AppConfigRequest provideAppConfigRequest() {
        // Each call invokes the module again. A null result throws a NullPointerException.
        return
                dagger.internal.Preconditions.checkNotNull(this.module.provideAppConfigRequest(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object get() {
        return this.provideAppConfigRequest();
    }

    public static dagger.internal.Factory<AppConfigRequest> create(ApiModule module) {
        return new ServiceFactory(module);
    }
}
