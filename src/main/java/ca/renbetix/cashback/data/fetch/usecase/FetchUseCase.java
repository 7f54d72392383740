/*
 * Base type for fetches: execute maps a parameter to an Observable of results.
 */
package ca.renbetix.cashback.data.fetch.usecase;

import rx.Observable;

public abstract class FetchUseCase<DATA, PARAMETER> {
    public abstract Observable<DATA> execute(PARAMETER parameter);
}
