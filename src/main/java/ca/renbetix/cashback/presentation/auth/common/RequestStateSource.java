/*
 * The contract that AuthBaseFragment's generic bound requires of each auth view model. It exposes
 * that view model's request-state stream.
 */
package ca.renbetix.cashback.presentation.auth.common;

import rx.Observable;

public interface RequestStateSource {

    Observable<RequestState> getRequestState();
}
