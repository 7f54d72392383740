// Stand-in for Google Play services sign-in (sign-in service, not served by any registry): only the members this app calls.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInApiImpl;

import java.io.IOException;

/**
 * OAuth tokens for a Google account. Only the stand-in account (see
 * {@code Auth.setStandInAccount}) has a token; for any other account the user would first have to
 * consent, so a UserRecoverableAuthException is thrown whose intent opens the (absent) consent
 * screen. Meant to be called off the main thread, like the real one.
 */
public final class GoogleAuthUtil {

    /** Action of the intent carried by the UserRecoverableAuthException. */
    public static final String ACTION_STAND_IN_CONSENT = "com.google.android.gms.auth.STAND_IN_CONSENT";

    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, Account account, String scope)
            throws IOException, UserRecoverableAuthException {
        // There is no main-thread check here; Play services throws IllegalStateException when
        // getToken runs on the main thread.
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        if (account == null || account.name == null || account.name.isEmpty()) {
            throw new IllegalArgumentException("Account name cannot be null or empty!");
        }
        if (scope == null || scope.isEmpty()) {
            throw new IllegalArgumentException("Scope cannot be null or empty!");
        }
        String token = SignInApiImpl.tokenFor(account.name);
        if (token == null) {
            throw new UserRecoverableAuthException("NeedPermission",
                    new Intent(ACTION_STAND_IN_CONSENT).putExtra("authAccount", account.name)
                            .putExtra("scope", scope));
        }
        return token;
    }
}
