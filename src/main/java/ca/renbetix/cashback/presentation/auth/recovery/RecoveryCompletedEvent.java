/*
 * Carries no data; its type alone tells ofType listeners that recovery is done.
 */
package ca.renbetix.cashback.presentation.auth.recovery;

public class RecoveryCompletedEvent {
}
