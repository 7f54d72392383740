/*
 * Holds the API base URL in shared preferences with a sticky forcibly flag. A forced save locks
 * the URL against later non-forced saves, and reads fall back to a built-in default when nothing
 * is stored. The Boolean parameter gives true and false calls separate cache keys.
 */
package ca.renbetix.cashback.model.api.service;

import ca.renbetix.cashback.model.api.base.BaseApi;
import ca.renbetix.cashback.model.api.base.CacheManager;

import com.pixplicity.easyprefs.library.Prefs;

import rx.Observable;

public class ConfigApi extends BaseApi<String, Boolean> {
    private final static long cacheTtl = 1 * 60 * 60 * 1000;
    private static String baseUrlKey = "API_BASE_KEY";
    private static String forciblyKey = "FORCIBLY_KEY";

    public ConfigApi(CacheManager cacheManager) {
        super(cacheManager);
    }

    /**
     * The forcibly argument is ignored, so both flag values read the same stored URL.
     */
    public Observable<String> fetchBaseUrl(Boolean forcibly) {
        return Observable.just(
                Prefs.getString(baseUrlKey, "https://service.example/api/v1/"));
    }

    @Override
    public Observable<String> load(Boolean forcibly) {
        return fetchBaseUrl(forcibly);
    }

    public String getBaseUrl() {
        return Prefs.getString(baseUrlKey, "https://service.example/api/v1/");
    }

    @Override
    public void store(String data, Boolean forcibly) {
        saveBaseUrl(data, forcibly);
    }

    public void saveBaseUrl(String url, Boolean forcibly) {
        // Once a URL was set forcibly, non-forced updates are ignored
        if (forcibly) {
            Prefs.putString(baseUrlKey, url);
            Prefs.putBoolean(forciblyKey, true);
        } else if (!Prefs.getBoolean(forciblyKey, false)){
            Prefs.putString(baseUrlKey, url);
        }
    }

    public boolean isForcibly() {
        // The flag stays false until the first forced save.
        return Prefs.getBoolean(forciblyKey, false);
    }

    public String defaultBaseUrl() {
        return "https://service.example/api/v1/";
    }

    @Override
    public long getCacheDuration() {
        return cacheTtl;
    }

    @Override
    public String getDefaultValue() {
        return defaultBaseUrl();
    }
}
