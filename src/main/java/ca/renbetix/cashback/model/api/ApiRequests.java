package ca.renbetix.cashback.model.api;

import ca.renbetix.cashback.model.api.apimethod.auth.login.LoginRequest;
import ca.renbetix.cashback.model.api.apimethod.auth.login.response.LoginResponse;
import ca.renbetix.cashback.model.api.apimethod.auth.recovery.RecoveryRequest;
import ca.renbetix.cashback.model.api.apimethod.auth.recovery.models.RecoveryResponse;
import ca.renbetix.cashback.model.api.apimethod.auth.registration.RegistrationRequest;
import ca.renbetix.cashback.model.api.apimethod.auth.registration.models.RegistrationEnvelope;
import ca.renbetix.cashback.model.api.apimethod.baseapi.BaseRequest;
import ca.renbetix.cashback.model.api.apimethod.baseapi.models.BaseApiResponse;
import ca.renbetix.cashback.model.api.apimethod.carousel.CarouselRequest;
import ca.renbetix.cashback.model.api.apimethod.carousel.models.CarouselEnvelope;
import ca.renbetix.cashback.model.api.apimethod.cashbacksummary.CashbackSummaryRequest;
import ca.renbetix.cashback.model.api.apimethod.cashbacksummary.models.SummaryEnvelope;
import ca.renbetix.cashback.model.api.apimethod.categories.CategoriesRequest;
import ca.renbetix.cashback.model.api.apimethod.categories.response.CategoriesResponse;
import ca.renbetix.cashback.model.api.apimethod.coupons.CouponsRequest;
import ca.renbetix.cashback.model.api.apimethod.coupons.response.CouponsResponse;
import ca.renbetix.cashback.model.api.apimethod.deals.DealsRequest;
import ca.renbetix.cashback.model.api.apimethod.deals.response.DealsResponse;
import ca.renbetix.cashback.model.api.apimethod.favorite.FavoriteRequest;
import ca.renbetix.cashback.model.api.apimethod.favorite.response.FavoritesResponse;
import ca.renbetix.cashback.model.api.apimethod.favorite.response.StatusResponse;
import ca.renbetix.cashback.model.api.apimethod.profile.ProfileRequest;
import ca.renbetix.cashback.model.api.apimethod.profile.response.ProfileResponse;
import ca.renbetix.cashback.model.api.apimethod.stores.StoresRequest;
import ca.renbetix.cashback.model.api.apimethod.stores.response.detail.StoreDetailResponse;
import ca.renbetix.cashback.model.api.apimethod.stores.dto.StoresResponse;
import ca.renbetix.cashback.model.api.request.auth.login.ApiCredentialsLookup;
import ca.renbetix.cashback.model.api.request.auth.registration.ApiCredentialsSync;
import ca.renbetix.cashback.model.api.request.favorite.FavoriteStoreActions;

import g.d_2;

/**
 * Static entry points for each API call. Every call builds a fresh service with its own HTTP
 * client, and the returned observables perform the request when subscribed.
 */
public class ApiRequests {

    public static d_2<CategoriesResponse> getCategories() {
        CategoriesRequest request = RetrofitFactory.createService(CategoriesRequest.class);
        return request.getResponse();
    }

    public static d_2<CouponsResponse> getCoupons(long storeId) {
        CouponsRequest request = RetrofitFactory.createService(CouponsRequest.class);
        return request.getResponse(storeId);
    }

    public static d_2<LoginResponse> emailLogin(ApiCredentialsLookup.ApiCredentials credentials) {
        LoginRequest loginRequest = RetrofitFactory.createService(LoginRequest.class);
        return loginRequest.getEmailResponse(credentials.getEmail(), credentials.getPassword());
    }

    public static d_2<RegistrationEnvelope> emailRegister(ApiCredentialsSync.ApiCredentials credentials) {
        RegistrationRequest registrationRequest = RetrofitFactory.createService(RegistrationRequest.class);
        return registrationRequest.getResponse(
                credentials.getEmail(),
                credentials.getPassword(),
                credentials.getFirstName(),
                credentials.getLastName()
        );
    }

    /**
     * Calls that act on a user's data pass the session token. It is sent as the auth header by the
     * factory.
     */
    public static d_2<StatusResponse> addFavorite(FavoriteStoreActions.FavoriteStoreParams request, String token) {
        FavoriteRequest favoriteRequest = RetrofitFactory.createServiceWithToken(FavoriteRequest.class, token);
        return favoriteRequest.makeFavorite(request.toMap());
    }

    /**
     * A null category id fetches all stores, and any other value fetches only that category.
     */
    public static d_2<StoresResponse> getStores(Long categoryId) {
        StoresRequest request = RetrofitFactory.createService(StoresRequest.class);
        if (categoryId == null) {
            return request.getAllStoreResponse();
        } else {
            return request.getResponseForCategory(categoryId);
        }
    }

    public static d_2<LoginResponse> googleLogin(String token) {
        LoginRequest loginRequest = RetrofitFactory.createService(LoginRequest.class);
        return loginRequest.getGoogleResponse(token);
    }

    public static d_2<BaseApiResponse> getBaseApi() {
        BaseRequest request = RetrofitFactory.createService(BaseRequest.class);
        return request.getResponseForAPI();
    }

    public static d_2<StoreDetailResponse> getStoreDetail(Long storeId) {
        StoresRequest request = RetrofitFactory.createService(StoresRequest.class);
        return request.getStoreDetailResponse(storeId);
    }

    public static d_2<LoginResponse> facebookLogin(String token) {
        LoginRequest loginRequest = RetrofitFactory.createService(LoginRequest.class);
        return loginRequest.getFbResponse(token);
    }

    public static d_2<StatusResponse> removeFavorite(FavoriteStoreActions.FavoriteStoreParams request, String token) {
        FavoriteRequest favoriteRequest = RetrofitFactory.createServiceWithToken(FavoriteRequest.class, token);
        return favoriteRequest.removeFromFavorite(request.toMap());
    }

    public static d_2<DealsResponse> getDeals() {
        DealsRequest request = RetrofitFactory.createService(DealsRequest.class);
        return request.getResponse();
    }

    public static d_2<RegistrationEnvelope> googleRegister(String token) {
        RegistrationRequest registrationRequest = RetrofitFactory.createService(RegistrationRequest.class);
        return registrationRequest.getGoogleResponse(token);
    }

    public static d_2<CarouselEnvelope> getCarousel() {
        CarouselRequest carouselRequest = RetrofitFactory.createService(CarouselRequest.class);
        return carouselRequest.getResponse();
    }

    public static d_2<RegistrationEnvelope> facebookRegister(String token) {
        RegistrationRequest registrationRequest = RetrofitFactory.createService(RegistrationRequest.class);
        return registrationRequest.getFbResponse(token);
    }

    public static d_2<RecoveryResponse> recoverPassword(String email) {
        RecoveryRequest recoveryRequest = RetrofitFactory.createService(RecoveryRequest.class);
        return recoveryRequest.getResponse(email);
    }

    public static d_2<StoresResponse> searchStores(String query) {
        StoresRequest request = RetrofitFactory.createService(StoresRequest.class);
        return request.getSearchResponse(query);
    }

    public static d_2<ProfileResponse> getProfile(String token) {
        ProfileRequest profileRequest = RetrofitFactory.createServiceWithToken(ProfileRequest.class, token);
        return profileRequest.getResponse();
    }

    public static d_2<SummaryEnvelope> getCashbackSummary(String token) {
        CashbackSummaryRequest cashbackSummaryRequest = RetrofitFactory.createServiceWithToken(CashbackSummaryRequest.class, token);
        return cashbackSummaryRequest.getResponse();
    }

    public static d_2<FavoritesResponse> getFavorites(String token) {
        FavoriteRequest favoriteRequest = RetrofitFactory.createServiceWithToken(FavoriteRequest.class, token);
        return favoriteRequest.getFavoriteResponse();
    }

}
