/*
 * Holds the login token and the API base URL as BehaviorSubjects, so subscribers get the latest
 * value at once and then every change. The token is persisted in preferences and reloaded at
 * construction, while the base URL lives only in memory. observeAuthChanges merges token clearing
 * and base URL changes into one signal.
 */
package ca.renbetix.cashback.model.session;

import rx.Observable;

import java.util.List;

public class UserSession {

    private static String EMPTY = "";
    private static String TOKEN_KEY = "USER_TOKEN";
    private rx.subjects.BehaviorSubject<String> token;
    private rx.subjects.BehaviorSubject<String> baseUrl;

    public UserSession() {
        token = rx.subjects.BehaviorSubject.create();
        baseUrl = rx.subjects.BehaviorSubject.create();
        // Seeding the token lets the blocking first() in getToken return at once. baseUrl gets no
        // seed, so observeBaseUrl emits nothing until setBaseUrl is called.
        token.onNext(com.pixplicity.easyprefs.library.Prefs.getString(TOKEN_KEY, EMPTY));
    }

    // Pairs each token with the previous one and fires when a token was cleared
    private Observable<Void> observeLoginChange() {
        return observeToken()
                .buffer(2, 1)
                .filter(list -> {
                    String newToken = list.get(1);
                    // For tokens abc then empty this fires; for empty then empty, or empty then
                    // abc, it does not.
                    return list.size() == 2 && !list.get(0).equals(newToken) && EMPTY.equals(newToken);
                })
                .flatMap(list -> Observable.just((Void) null));
    }

    public Observable<String> observeToken() {
        return token;
    }

    public void setToken(String newToken) {
        com.pixplicity.easyprefs.library.Prefs.putString(TOKEN_KEY, newToken);
        // Emits the value read back from preferences rather than newToken itself.
        token.onNext(com.pixplicity.easyprefs.library.Prefs.getString(TOKEN_KEY, EMPTY));
    }

    public Observable<String> observeBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String newBaseUrl) {
        baseUrl.onNext(newBaseUrl);
    }

    public String getToken() throws TokenMissingException {
        String currentToken = token.toBlocking().first();
        if (currentToken.equals(EMPTY)) throw new TokenMissingException();
        return currentToken;
    }

    public void clearToken() {
        setToken(EMPTY);
    }

    public Observable<Void> observeAuthChanges() {
        return Observable.merge(observeLoginChange(), observeBaseUrlChanges());
    }

    /**
     * Emits once for every base URL that differs from the previous one. The first value alone
     * does not fire.
     */
    public Observable<Void> observeBaseUrlChanges() {
        return observeBaseUrl()
                .buffer(2, 1)
                .filter(list -> list.size() == 2 && !list.get(0).equals(list.get(1)))
                .flatMap(list -> Observable.just((Void) null));
    }
}
