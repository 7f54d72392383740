/*
 * Keeps the user's full name, email and id as three strings in shared preferences and serves them
 * as a UserProfile Observable for the BaseApi contract. The authentication string is unused except
 * as part of the cache key.
 */
package ca.renbetix.cashback.model.api.service;

import ca.renbetix.cashback.model.api.base.BaseApi;
import ca.renbetix.cashback.model.api.base.CacheManager;
import ca.renbetix.cashback.model.data.UserProfile;

import com.pixplicity.easyprefs.library.Prefs;

import rx.Observable;

public class UserApi extends BaseApi<UserProfile, String> {
    /**
     * One hour in milliseconds: 1 × 60 × 60 × 1000 = 3,600,000.
     */
    private final static long cacheTtl = 1 * 60 * 60 * 1000;
    private static String fullNameKey = "USER_FULL_NAME";
    private static String emailKey = "USER_EMAIL";
    private static String userIdKey = "USER_ID";

    public UserApi(CacheManager cacheManager) {
        super(cacheManager);
    }

    public UserProfile newUser() {
        // Built from the same empty-string values that loadUser falls back to when no profile was
        // saved.
        return new UserProfile("", "", "");
    }

    @Override
    public Observable<UserProfile> load(String authentication) {
        return loadUser(authentication);
    }

    public Observable<UserProfile> loadUser(String authentication) {
        String fullName = Prefs.getString(fullNameKey, "");
        String email = Prefs.getString(emailKey, "");
        String userId = Prefs.getString(userIdKey, "");

        // The values are read at call time; later saveUser calls do not reach this Observable.
        return Observable.just(new UserProfile(fullName, email, userId));
    }

    public void saveUser(UserProfile user, String authentication) {
        // The field order here matches the constructor order in loadUser: full name, email, then
        // user id.
        Prefs.putString(fullNameKey, user.getFullName());
        Prefs.putString(emailKey, user.getEmail());
        Prefs.putString(userIdKey, user.getUserId());
    }

    @Override
    public void store(UserProfile data, String authentication) {
        saveUser(data, authentication);
    }

    @Override
    public long getCacheDuration() {
        return cacheTtl;
    }

    @Override
    public UserProfile getDefaultValue() {
        return newUser();
    }
}
