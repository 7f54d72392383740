package ca.renbetix.cashback.data.fetch.usecase;

import g.d_2;

/**
 * Base for use cases producing a DATA stream from a PARAMETER.
 */
public abstract class FetchUseCase<DATA, PARAMETER> {
    public abstract d_2<DATA> execute(PARAMETER parameter);
}
