/*
 * Binds the deal table to DaoApi with no filter, so load and store always cover every deal row.
 */
package ca.renbetix.cashback.model.api.service;

import ca.renbetix.cashback.model.api.base.CacheManager;
import ca.renbetix.cashback.model.api.base.DaoApi;
import ca.renbetix.cashback.model.data.Deal;
import ca.renbetix.cashback.model.data.DealDao;

public class DealApi extends DaoApi<Deal, Void, DealDao> {
    public DealApi(CacheManager cacheManager, DealDao dealDao) {
        super(cacheManager, dealDao);
    }
}
