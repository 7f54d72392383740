// Stand-in for the Facebook Android SDK (login and share; sign-in service, not served by any registry): only the members this app calls.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Facebook log-in without Facebook: there is no log-in screen. A log-in succeeds only with the
 * account a test gave through {@link #setStandInAccount(String)} (used once); otherwise the user
 * "cancels". Either way the result travels the way the real one does: posted on the main looper
 * to the fragment's {@code onActivityResult(LOGIN_REQUEST_CODE, resultCode, data)}, which hands it
 * to its CallbackManager, which calls the FacebookCallback registered through
 * {@link #registerCallback}: {@code onSuccess(LoginResult)} for RESULT_OK with a token,
 * {@code onCancel()} for RESULT_CANCELED.
 */
public class LoginManager {

    /** Request code of the log-in result (the SDK's default callback offset). */
    public static final int LOGIN_REQUEST_CODE = 0xface;

    static final String EXTRA_ACCESS_TOKEN = "com.facebook.LoginManager.standInAccessToken";

    private static LoginManager instance;
    private static String standInToken;

    private AccessToken currentAccessToken;
    private List<String> lastPermissions = Collections.emptyList();

    LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * Test hook: the next log-in succeeds with an access token holding {@code token} (then the hook
     * is used up). {@code null} withdraws an account not used yet.
     */
    public static synchronized void setStandInAccount(String token) {
        standInToken = token;
    }

    private static synchronized String takeStandInToken() {
        String token = standInToken;
        standInToken = null;
        return token;
    }

    public void registerCallback(CallbackManager callbackManager,
                                 final FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE,
                (resultCode, data) -> onLoginResult(resultCode, data, callback));
    }

    private boolean onLoginResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        String token = data == null ? null : data.getStringExtra(EXTRA_ACCESS_TOKEN);
        if (resultCode == Activity.RESULT_OK && token != null) {
            AccessToken accessToken = new AccessToken(token);
            // Unlike the SDK, which also makes a new token AccessToken's current one, this token
            // is kept only in this LoginManager.
            currentAccessToken = accessToken;
            if (callback != null) {
                callback.onSuccess(new LoginResult(accessToken));
            }
        } else if (resultCode == Activity.RESULT_OK) {
            if (callback != null) {
                callback.onError(new FacebookException("Unexpected call to LoginManager.onActivityResult"));
            }
        } else if (callback != null) {
            callback.onCancel();
        }
        return true;
    }

    /** Starts a log-in whose result goes to {@code fragment.onActivityResult} (see the class comment). */
    public void logInWithReadPermissions(final Fragment fragment, Collection<String> permissions) {
        // Only recorded here: the SDK rejects a publish permission in a read log-in, this stub
        // does not.
        lastPermissions = permissions == null
                ? Collections.<String>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(permissions));
        String token = takeStandInToken();
        final int resultCode;
        final Intent data;
        if (token != null) {
            resultCode = Activity.RESULT_OK;
            data = new Intent().putExtra(EXTRA_ACCESS_TOKEN, token);
        } else {
            resultCode = Activity.RESULT_CANCELED;
            data = null;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment.isAdded()) {
                fragment.onActivityResult(LOGIN_REQUEST_CODE, resultCode, data);
            }
        });
    }

    public void logOut() {
        // The SDK's logOut also clears the current AccessToken and Profile; this one clears only
        // this field.
        currentAccessToken = null;
    }

    /** Test hook: the access token of the last successful log-in, or null after logOut(). */
    public AccessToken getStandInCurrentAccessToken() {
        return currentAccessToken;
    }

    /** Test hook: the permissions asked for by the last log-in. */
    public List<String> getStandInLastPermissions() {
        return lastPermissions;
    }
}
