// Stand-in for the Facebook Android SDK (login and share; sign-in service, not served by any registry): only the members this app calls.
package com.facebook;

public class FacebookException extends RuntimeException {

    private static final long serialVersionUID = 1L;
    public FacebookException(String message) {
        super(message);
    }
}
