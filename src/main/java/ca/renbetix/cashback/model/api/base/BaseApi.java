/*
 * Defines a typed load/store contract whose freshness is tracked in a shared CacheManager.
 * Freshness is stored under a key built from the subclass name and the parameter. storeCached
 * writes and then stamps, and isCacheValid compares that stamp plus getCacheDuration against the
 * clock.
 */
package ca.renbetix.cashback.model.api.base;

import rx.Observable;

import java.util.Date;

public abstract class BaseApi<DATA, PARAMETER> {
    private final CacheManager cache;

    public BaseApi(CacheManager cache) {
        this.cache = cache;
    }

    /**
     * The key is the runtime class name followed by parameter.toString(), so a null parameter adds
     * nothing and uses the bare class-name key.
     */
    private String cacheKey(PARAMETER parameter) {
        String key = parameter != null ? parameter.toString() : "";
        return getClass().getName() + key;
    }

    public abstract Observable<DATA> load(PARAMETER parameter);

    public abstract void store(DATA data, PARAMETER parameter);

    /**
     * Stamps after storing, so a store that throws leaves the timestamp as it was.
     */
    public void storeCached(DATA data, PARAMETER parameter) {
        store(data, parameter);
        cache.stamp(cacheKey(parameter));
    }

    public boolean isCacheValid(PARAMETER parameter) {
        // Example: stamped at T with a 3,600,000 ms duration, this is true only before
        // T+3,600,000; with no entry the timestamp is epoch 0, so it is false for any realistic
        // duration.
        return cache.getTimestamp(cacheKey(parameter)).getTime() + getCacheDuration() > new Date().getTime();
    }

    public boolean isCached(PARAMETER parameter) {
        return cache.hasEntry(cacheKey(parameter));
    }

    public abstract long getCacheDuration();

    public void touch(PARAMETER parameter) {
        cache.stamp(cacheKey(parameter));
    }

    public abstract DATA getDefaultValue();
}
