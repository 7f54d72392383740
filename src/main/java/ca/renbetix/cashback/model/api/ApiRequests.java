/*
 * Static entry points for each backend call; every method builds a fresh Retrofit service through
 * RetrofitFactory and returns that service's Observable. Calls that need the signed-in user take a
 * token and go through createServiceWithToken, which adds it as a header, while the rest use
 * createService and send no token. No state is kept between calls, so each invocation also gets
 * its own HTTP client. With Retrofit's RxJava adapter the request runs when the Observable is
 * subscribed, not when the method returns.
 */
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

import rx.Observable;

public class ApiRequests {

    public static Observable<CategoriesResponse> getCategories() {
        CategoriesRequest request = RetrofitFactory.createService(CategoriesRequest.class);
        return request.getResponse();
    }

    /**
     * The store id reaches CouponsRequest as a primitive long, so it can never be null here,
     * unlike the boxed id in getStoreDetail.
     */
    public static Observable<CouponsResponse> getCoupons(long storeId) {
        CouponsRequest request = RetrofitFactory.createService(CouponsRequest.class);
        return request.getResponse(storeId);
    }

    /**
     * Email and password are read from the credentials object and handed on as given, with no
     * checks here.
     */
    public static Observable<LoginResponse> emailLogin(ApiCredentialsLookup.ApiCredentials credentials) {
        LoginRequest loginRequest = RetrofitFactory.createService(LoginRequest.class);
        return loginRequest.getEmailResponse(credentials.getEmail(), credentials.getPassword());
    }

    /**
     * The four fields are passed by position, so their order must match the parameters of
     * RegistrationRequest.getResponse.
     */
    public static Observable<RegistrationEnvelope> emailRegister(ApiCredentialsSync.ApiCredentials credentials) {
        RegistrationRequest registrationRequest = RetrofitFactory.createService(RegistrationRequest.class);
        return registrationRequest.getResponse(
                credentials.getFirstName(),
                credentials.getLastName(),
                credentials.getEmail(),
                credentials.getPassword()
        );
    }

    /**
     * Requires a token. The params are flattened with toMap, so FavoriteRequest receives them as a
     * map rather than as an object.
     */
    public static Observable<StatusResponse> addFavorite(FavoriteStoreActions.FavoriteStoreParams params, String token) {
        FavoriteRequest favoriteRequest = RetrofitFactory.createServiceWithToken(FavoriteRequest.class, token);
        return favoriteRequest.makeFavorite(params.toMap());
    }

    public static Observable<StoresResponse> getStores(Long categoryId) {
        StoresRequest request = RetrofitFactory.createService(StoresRequest.class);
        // A null category id selects getAllStoreResponse; any other value, zero included, is
        // passed to getResponseForCategory.
        if (categoryId == null) {
            return request.getAllStoreResponse();
        } else {
            return request.getResponseForCategory(categoryId);
        }
    }

    /**
     * Google, Facebook and email logins all resolve to the same LoginResponse type, so callers can
     * handle the results alike.
     */
    public static Observable<LoginResponse> googleLogin(String token) {
        LoginRequest loginRequest = RetrofitFactory.createService(LoginRequest.class);
        return loginRequest.getGoogleResponse(token);
    }

    /**
     * BaseRequest is the one service that RetrofitFactory points at its fixed base URL instead of
     * TheApplication.apiUrl.
     */
    public static Observable<BaseApiResponse> getBaseApi() {
        BaseRequest request = RetrofitFactory.createService(BaseRequest.class);
        return request.getResponseForAPI();
    }

    /**
     * Uses the same StoresRequest service as getStores and searchStores.
     */
    public static Observable<StoreDetailResponse> getStoreDetail(Long storeId) {
        StoresRequest request = RetrofitFactory.createService(StoresRequest.class);
        return request.getStoreDetailResponse(storeId);
    }

    public static Observable<LoginResponse> facebookLogin(String token) {
        LoginRequest loginRequest = RetrofitFactory.createService(LoginRequest.class);
        return loginRequest.getFbResponse(token);
    }

    /**
     * Mirrors addFavorite, but calls removeFromFavorite with the same map.
     */
    public static Observable<StatusResponse> removeFavorite(FavoriteStoreActions.FavoriteStoreParams params, String token) {
        FavoriteRequest favoriteRequest = RetrofitFactory.createServiceWithToken(FavoriteRequest.class, token);
        return favoriteRequest.removeFromFavorite(params.toMap());
    }

    public static Observable<DealsResponse> getDeals() {
        DealsRequest request = RetrofitFactory.createService(DealsRequest.class);
        return request.getResponse();
    }

    /**
     * Social registration sends only the provider token, unlike emailRegister, which sends four
     * fields.
     */
    public static Observable<RegistrationEnvelope> googleRegister(String token) {
        RegistrationRequest registrationRequest = RetrofitFactory.createService(RegistrationRequest.class);
        return registrationRequest.getGoogleResponse(token);
    }

    public static Observable<CarouselEnvelope> getCarousel() {
        CarouselRequest carouselRequest = RetrofitFactory.createService(CarouselRequest.class);
        return carouselRequest.getResponse();
    }

    public static Observable<RegistrationEnvelope> facebookRegister(String token) {
        RegistrationRequest registrationRequest = RetrofitFactory.createService(RegistrationRequest.class);
        return registrationRequest.getFbResponse(token);
    }

    public static Observable<RecoveryResponse> recoverPassword(String email) {
        RecoveryRequest recoveryRequest = RetrofitFactory.createService(RecoveryRequest.class);
        return recoveryRequest.getResponse(email);
    }

    /**
     * The query is passed as given, with no trimming and no empty check.
     */
    public static Observable<StoresResponse> searchStores(String query) {
        StoresRequest request = RetrofitFactory.createService(StoresRequest.class);
        return request.getSearchResponse(query);
    }

    /**
     * Profile, cashback summary and favorites all require the user token, which is sent in the
     * x-auth-token header.
     */
    public static Observable<ProfileResponse> getProfile(String token) {
        ProfileRequest profileRequest = RetrofitFactory.createServiceWithToken(ProfileRequest.class, token);
        return profileRequest.getResponse();
    }

    public static Observable<SummaryEnvelope> getCashbackSummary(String token) {
        CashbackSummaryRequest cashbackSummaryRequest = RetrofitFactory.createServiceWithToken(CashbackSummaryRequest.class, token);
        return cashbackSummaryRequest.getResponse();
    }

    public static Observable<FavoritesResponse> getFavorites(String token) {
        FavoriteRequest favoriteRequest = RetrofitFactory.createServiceWithToken(FavoriteRequest.class, token);
        return favoriteRequest.getFavoriteResponse();
    }

}
