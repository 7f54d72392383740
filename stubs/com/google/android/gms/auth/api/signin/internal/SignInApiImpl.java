// Stand-in for Google Play services sign-in (sign-in service, not served by any registry): only the members this app calls.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

/**
 * The GoogleSignInApi behind {@code Auth.GoogleSignInApi}, and the holder of the stand-in account
 * that {@code Auth.setStandInAccount} sets.
 *
 * <p>{@link #getSignInIntent} returns an intent for the (absent) account chooser; nothing answers
 * it, so the test delivers the activity result itself (for example Robolectric's
 * {@code shadowOf(activity).receiveResult(signInIntent, resultCode, new Intent())}). When that
 * result is read, any non-null data intent gives a success for the stand-in account if one is set,
 * otherwise a failure with status 12501 (SIGN_IN_CANCELLED, no message); a null data intent holds
 * no sign-in result and gives null.
 */
public final class SignInApiImpl implements GoogleSignInApi {

    /** Action of the sign-in intent. */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.STAND_IN_SIGN_IN";

    /** GoogleSignInStatusCodes.SIGN_IN_CANCELLED. */
    public static final int SIGN_IN_CANCELLED = 12501;

    private static String accountEmail;
    private static String accountToken;

    public static synchronized void setAccount(String email, String token) {
        accountEmail = email;
        accountToken = email == null ? null : token;
    }

    private static synchronized String currentEmail() {
        return accountEmail;
    }

    /** The stand-in account's token when {@code email} names it, else null. */
    public static synchronized String tokenFor(String email) {
        return email != null && email.equals(accountEmail) ? accountToken : null;
    }

    @Override
    public Intent getSignInIntent(GoogleApiClient client) {
        if (client == null) {
            throw new NullPointerException("client");
        }
        return new Intent(ACTION_SIGN_IN);
    }

    @Override
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null) {
            return null;
        }
        String email = currentEmail();
        if (email != null) {
            return new GoogleSignInResult(new GoogleSignInAccount(email), new Status(0));
        }
        return new GoogleSignInResult(null, new Status(SIGN_IN_CANCELLED));
    }
}
