package ca.renbetix.cashback.model.session;

import g.c.e_2;
import g.d_2;

import java.util.List;

public class UserSession {

    private static String EMPTY = "";
    private static String TOKEN_KEY = "USER_TOKEN";
    private g.i.a_2<String> token;
    private g.i.a_2<String> refreshToken;

    /**
     * The token subject starts with the persisted value, or the empty string if none is saved.
     * Observers see the current login state at once.
     */
    public UserSession() {
        token = g.i.a_2.h();
        refreshToken = g.i.a_2.h();
        token.onNext(com.d.a.a.a_2.a(TOKEN_KEY, EMPTY));
    }

    // Pairs each token with the previous one and fires when a token was cleared
    private d_2<Void> observeLoginChange() {
        return observeToken()
                .a(2, 1)
                .a((e_2<List<String>, Boolean>) list -> {
                    String newToken = list.get(1);
                    // Fires only on a change into the empty token, that is on logout, not on login
                    // or on a repeated value.
                    return list.size() == 2 && !list.get(0).equals(newToken) && EMPTY.equals(newToken);
                })
                .b(list -> d_2.a((Void) null));
    }

    public d_2<String> observeToken() {
        return token;
    }

    /**
     * The value is persisted first and then re-read, so observers always get what was actually
     * stored.
     */
    public void setToken(String newToken) {
        com.d.a.a.a_2.b(TOKEN_KEY, newToken);
        token.onNext(com.d.a.a.a_2.a(TOKEN_KEY, EMPTY));
    }

    public d_2<String> observeRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String newRefreshToken) {
        refreshToken.onNext(newRefreshToken);
    }

    /**
     * Throws instead of returning the empty string, so callers cannot send a blank auth token.
     */
    public String getToken() throws TokenMissingException {
        String currentToken = token.g().a();
        if (currentToken.equals(EMPTY)) throw new TokenMissingException();
        return currentToken;
    }

    public void clearToken() {
        setToken(EMPTY);
    }

    public d_2<Void> observeAuthChanges() {
        return d_2.a(observeLoginChange(), observeRefreshChanges());
    }

    /**
     * Emits once for every refresh token that differs from the previous one. The first value alone
     * does not fire.
     */
    public d_2<Void> observeRefreshChanges() {
        return observeRefreshToken()
                .a(2, 1)
                .a((e_2<List<String>, Boolean>) list -> list.size() == 2 && !list.get(0).equals(list.get(1)))
                .b(list -> d_2.a((Void) null));
    }
}
