/*
 * A bus event with no payload, posted by RegisterFragment's googleSignInButton.
 */
package ca.renbetix.cashback.presentation.auth.login.event;

public class LoginRequestedEvent {
    public LoginRequestedEvent() {
    }
}
