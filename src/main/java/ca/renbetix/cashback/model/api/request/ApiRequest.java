/*
 * Base for requests that map one PARAMETER to an Observable of DATA.
 */
package ca.renbetix.cashback.model.api.request;

import rx.Observable;

public abstract class ApiRequest<DATA, PARAMETER> {
    public abstract Observable<DATA> execute(PARAMETER parameter);
}
