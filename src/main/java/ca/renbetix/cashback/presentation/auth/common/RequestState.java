/*
 * The states of one auth request. The view models emit them, and AuthBaseFragment turns them into
 * progress-toast updates.
 */
package ca.renbetix.cashback.presentation.auth.common;

public enum RequestState {
    PROGRESS, SUCCESS, FAIL
}
