// Stand-in for Google Play services sign-in (sign-in service, not served by any registry): only the members this app calls.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInApiImpl;
import com.google.android.gms.common.api.Api;

/**
 * Entry point of Google sign-in. Test hook: {@link #setStandInAccount(String, String)}.
 */
public final class Auth {

    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API");

    public static final GoogleSignInApi GoogleSignInApi = new SignInApiImpl();

    private Auth() {
    }

    /**
     * Test hook: the Google account the user signs in as, until changed. With an account set, a
     * sign-in result read by {@code GoogleSignInApi.getSignInResultFromIntent} is a success for
     * {@code email}, and {@code GoogleAuthUtil.getToken} for that e-mail returns {@code token}.
     * {@code setStandInAccount(null, null)} removes it: sign-ins then fail with status 12501
     * (SIGN_IN_CANCELLED), as when the user backs out of the account chooser.
     */
    public static void setStandInAccount(String email, String token) {
        SignInApiImpl.setAccount(email, token);
    }
}
