/*
 * A bus event carrying a social token. LoginFragment, while resumed, passes it to
 * loginWithSocialToken.
 */
package ca.renbetix.cashback.presentation.auth.login.event;

public class SocialLoginEvent {
    private final String token;

    public SocialLoginEvent(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

}
