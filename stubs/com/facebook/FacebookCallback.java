// Stand-in for the Facebook Android SDK (login and share; sign-in service, not served by any registry): only the members this app calls.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
