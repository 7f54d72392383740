/*
 * A bus event carrying a social token. RegisterFragment, while resumed, passes it to
 * registerWithSocialToken.
 */
package ca.renbetix.cashback.presentation.auth.login.event;

public class SocialRegisterEvent {
    private final String token;

    public SocialRegisterEvent(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

}
