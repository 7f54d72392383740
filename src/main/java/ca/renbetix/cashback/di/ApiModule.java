/*
 * Supplies the request objects that the app's use cases depend on, each built with its no-argument
 * constructor. AppComponent never takes this module from outside: its Builder has no setter for
 * it, so build() always creates a default one. AppComponent then hands the module to one factory
 * per request type, and each use case receives its request through the Provider that factory
 * yields.
 */
package ca.renbetix.cashback.di;

import ca.renbetix.cashback.model.api.request.AppConfigRequest;
import ca.renbetix.cashback.model.api.request.CarouselRequest;
import ca.renbetix.cashback.model.api.request.CashbackSummaryRequest;
import ca.renbetix.cashback.model.api.request.CategoriesRequest;
import ca.renbetix.cashback.model.api.request.CouponsRequest;
import ca.renbetix.cashback.model.api.request.DealsRequest;
import ca.renbetix.cashback.model.api.request.ProfileRequest;
import ca.renbetix.cashback.model.api.request.StoreRequest;
import ca.renbetix.cashback.model.api.request.StoresByCategoryRequest;
import ca.renbetix.cashback.model.api.request.StoresByIdRequest;
import ca.renbetix.cashback.model.api.request.auth.PasswordRecoveryRequest;
import ca.renbetix.cashback.model.api.request.auth.login.ApiCredentialsLookup;
import ca.renbetix.cashback.model.api.request.auth.login.LoginWithPasswordRequest;
import ca.renbetix.cashback.model.api.request.auth.login.LoginWithSocialRequest;
import ca.renbetix.cashback.model.api.request.auth.registration.ApiCredentialsSync;
import ca.renbetix.cashback.model.api.request.auth.registration.EmailRegistrationRequest;
import ca.renbetix.cashback.model.api.request.auth.registration.SocialRegistrationRequest;
import ca.renbetix.cashback.model.api.request.favorite.FavoriteStoreActions;
import ca.renbetix.cashback.model.api.request.favorite.FavoriteStoresRequest;

import dagger.Module;
import dagger.Provides;

/**
 * None of the methods has a scope annotation, so this module caches nothing. Each call makes a new
 * request object, and a caller that needs one shared instance must keep its own reference.
 */
@Module
public class ApiModule {

    @Provides
    public DealsRequest provideDealsRequest() {
        return new DealsRequest();
    }

    @Provides
    public StoresByIdRequest provideStoresByIdRequest() {
        return new StoresByIdRequest();
    }

    @Provides
    public CategoriesRequest provideCategoriesRequest() {
        return new CategoriesRequest();
    }

    @Provides
    public ApiCredentialsSync provideApiCredentialsSync() {
        return new ApiCredentialsSync();
    }

    @Provides
    public SocialRegistrationRequest provideSocialRegistrationRequest() {
        return new SocialRegistrationRequest();
    }

    @Provides
    public EmailRegistrationRequest provideEmailRegistrationRequest() {
        return new EmailRegistrationRequest();
    }

    @Provides
    public ApiCredentialsLookup provideApiCredentialsLookup() {
        return new ApiCredentialsLookup();
    }

    @Provides
    public LoginWithSocialRequest provideLoginWithSocialRequest() {
        return new LoginWithSocialRequest();
    }

    @Provides
    public LoginWithPasswordRequest provideLoginWithPasswordRequest() {
        return new LoginWithPasswordRequest();
    }

    @Provides
    public ProfileRequest provideProfileRequest() {
        return new ProfileRequest();
    }

    @Provides
    public PasswordRecoveryRequest providePasswordRecoveryRequest() {
        return new PasswordRecoveryRequest();
    }

    @Provides
    public CashbackSummaryRequest provideCashbackSummaryRequest() {
        return new CashbackSummaryRequest();
    }

    @Provides
    public CouponsRequest provideCouponsRequest() {
        return new CouponsRequest();
    }

    @Provides
    public StoresByCategoryRequest provideStoresByCategoryRequest() {
        return new StoresByCategoryRequest();
    }

    /**
     * AppComponent reaches this method through ServiceFactory rather than a factory named after
     * the request. The result goes only to the stored-value use case.
     */
    @Provides
    public AppConfigRequest provideAppConfigRequest() {
        return new AppConfigRequest();
    }

    /**
     * Two consumers take a Provider built from this method: the favorite store list use case and
     * the combined store-detail fetch. Because the method is unscoped, the module gives each of
     * them its own FavoriteStoresRequest instead of one shared object.
     */
    @Provides
    public FavoriteStoresRequest provideFavoriteStoresRequest() {
        return new FavoriteStoresRequest();
    }

    /**
     * Only the favorite toggler receives these actions. The favorite list itself is read through
     * FavoriteStoresRequest above.
     */
    @Provides
    public FavoriteStoreActions provideFavoriteStoreActions() {
        return new FavoriteStoreActions();
    }

    @Provides
    public StoreRequest provideStoreRequest() {
        return new StoreRequest();
    }

    @Provides
    public CarouselRequest provideCarouselRequest() {
        return new CarouselRequest();
    }
}
