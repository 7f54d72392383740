// Stand-in for the Facebook Android SDK (login and share; sign-in service, not served by any registry): only the members this app calls.
package com.facebook;

/** A Facebook access token (here only its token string). */
public final class AccessToken {

    private final String token;

    public AccessToken(String token) {
        if (token == null) {
            throw new NullPointerException("token");
        }
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
