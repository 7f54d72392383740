package ca.renbetix.cashback.model.api.request;

import g.d_2;

/**
 * Base for one call: takes one PARAMETER and returns DATA of type DATA.
 */
public abstract class ApiRequest<DATA, PARAMETER> {
    public abstract d_2<DATA> execute(PARAMETER parameter);
}
