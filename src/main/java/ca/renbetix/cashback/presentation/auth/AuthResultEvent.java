package ca.renbetix.cashback.presentation.auth;

/**
 * Posted when authentication has finished.
 */
public class AuthResultEvent {
}
