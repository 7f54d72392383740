/*
 * Keeps the pending and approved balance amounts as two floats in shared preferences and wraps
 * reads in an Observable for the BaseApi contract. The authentication string is not used by load
 * or save; it only changes the BaseApi cache key.
 */
package ca.renbetix.cashback.model.api.service;

import ca.renbetix.cashback.model.api.base.BaseApi;
import ca.renbetix.cashback.model.api.base.CacheManager;
import ca.renbetix.cashback.model.data.Balance;

import com.pixplicity.easyprefs.library.Prefs;

import rx.Observable;

public class BalanceApi extends BaseApi<Balance, String> {
    /**
     * One hour in milliseconds: 1 × 60 × 60 × 1000 = 3,600,000.
     */
    private final static long cacheTtl = 1 * 60 * 60 * 1000;
    private static String pendingKey = "PANDING_KEY";
    private static String approvedKey = "APPROVED_KEY";

    public BalanceApi(CacheManager cacheManager) {
        super(cacheManager);
    }

    public Balance newBalance() {
        return new Balance();
    }

    @Override
    public Observable<Balance> load(String authentication) {
        return loadBalance(authentication);
    }

    public Observable<Balance> loadBalance(String authentication) {
        // Amounts that were never saved read as 0.0, so a fresh install loads a zero balance
        // instead of failing.
        float pending = Prefs.getFloat(pendingKey, 0.0F);
        float approved = Prefs.getFloat(approvedKey, 0.0F);

        // just emits the values read at call time; later saveBalance calls are not seen by this
        // Observable.
        return Observable.just(new Balance(pending, approved));
    }

    public void saveBalance(Balance balance, String authentication) {
        Prefs.putFloat(pendingKey, balance.getPending());
        Prefs.putFloat(approvedKey, balance.getApproved());
    }

    @Override
    public void store(Balance data, String authentication) {
        saveBalance(data, authentication);
    }

    @Override
    public long getCacheDuration() {
        return cacheTtl;
    }

    @Override
    public Balance getDefaultValue() {
        return newBalance();
    }
}
