// Stand-in for Google Play services sign-in (sign-in service, not served by any registry): only the members this app calls.
package com.google.android.gms.auth;

import android.content.Intent;

/** The user must act (for example give consent) before a token can be had; getIntent() opens that screen. */
public class UserRecoverableAuthException extends Exception {

    private static final long serialVersionUID = 1L;

    private final Intent intent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent == null ? null : new Intent(intent);
    }
}
