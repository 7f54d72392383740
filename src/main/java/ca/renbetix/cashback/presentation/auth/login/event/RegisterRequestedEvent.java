/*
 * A bus event with no payload, posted by LoginFragment's googleSignInButton.
 */
package ca.renbetix.cashback.presentation.auth.login.event;

public class RegisterRequestedEvent {
    public RegisterRequestedEvent() {
    }
}
