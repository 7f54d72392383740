// Stand-in for Google Play services sign-in (sign-in service, not served by any registry): only the members this app calls.
package com.google.android.gms.auth.api.signin;

/** The signed-in Google account. */
public class GoogleSignInAccount {

    private final String email;

    public GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
