/*
 * Checked exception that UserSession.getToken throws when the stored token is empty.
 */
package ca.renbetix.cashback.model.session;

public class TokenMissingException extends Exception {
}
