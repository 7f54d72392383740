package ca.renbetix.cashback.presentation.auth.common;

import g.d_2;

/**
 * Implemented by auth view models so the base fragment can drive the progress dialog from them.
 */
public interface RequestStateSource {

    d_2<RequestState> getRequestState();
}
