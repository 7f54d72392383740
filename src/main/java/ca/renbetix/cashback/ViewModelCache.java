/*
 * Keeps view models alive across activity recreation, keyed by string, each stamped with the time
 * it was last handed out. provide reuses a stored model while it is younger than
 * TheApplication.cacheMillis, and otherwise builds a new one through the factory. clear and
 * clearExceptMain drop entries on auth or locale changes. The map is static and not synchronized.
 */
package ca.renbetix.cashback;

import android.databinding.BaseObservable;
import android.support.v4.util.Pair;

import ca.renbetix.cashback.common.ViewModelFactory;
import ca.renbetix.cashback.presentation.main.MainActivity;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ViewModelCache {
    private static Map<String, Pair<BaseObservable, Date>> cache = new LinkedHashMap<>();

    public static <VIEW_MODEL extends BaseObservable> VIEW_MODEL provide(String key, ViewModelFactory<VIEW_MODEL> factory) {
        BaseObservable result;

        // A null key bypasses the cache: each call gets a new model and nothing is stored.
        if (key == null) {
            result = factory.create();
        } else {
            Pair<BaseObservable, Date> cachedWrapper = cache.get(key);

            if (isFresh(cachedWrapper)) {
                result = cachedWrapper.first;
            } else {
                result = factory.create();
            }

            // Restamps even a reused entry, so freshness counts from the last access: with
            // cacheMillis at 10 minutes, a model fetched every 5 minutes never goes stale.
            cache.put(key, new Pair<>(result, new Date()));
        }

        // Unchecked cast, so each key must always be used with the same view model type.
        return (VIEW_MODEL) result;
    }

    public static void clear() {
        cache.clear();
    }

    private static boolean isFresh(Pair<BaseObservable, Date> item) {
        // Fresh means stamped less than cacheMillis ago; a missing entry is never fresh.
        return (item != null && item.second.getTime() + TheApplication.cacheMillis > new Date().getTime());
    }

    public static void clearExceptMain() {
        Iterator<Map.Entry<String, Pair<BaseObservable, Date>>> i = cache.entrySet().iterator();
        while(i.hasNext()) {
            Map.Entry<String, Pair<BaseObservable, Date>> item = i.next();

            // Keys default to the activity class name, so this keeps only MainActivity's entry.
            if (!item.getKey().equals(MainActivity.class.getName())) {
                i.remove();
            }
        }
    }
}
