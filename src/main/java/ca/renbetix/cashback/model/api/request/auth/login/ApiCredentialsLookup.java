/*
 * Signs a user in by sending the nested ApiCredentials through ApiRequests.emailLogin and then
 * composing LoginTransformer onto that stream, so subscribers see a String instead of the raw
 * reply.
 */
package ca.renbetix.cashback.model.api.request.auth.login;

import ca.renbetix.cashback.model.api.ApiRequests;
import ca.renbetix.cashback.model.api.apimethod.auth.login.LoginTransformer;

import rx.Observable;

public class ApiCredentialsLookup {
    /**
     * Signs in with e-mail and password; the reply is mapped to the session token.
     */
    public Observable<String> signIn(ApiCredentials credentials) {
        return ApiRequests.emailLogin(credentials).compose(new LoginTransformer());
    }

    /**
     * Immutable pair of e-mail and password. Neither value is checked for null or format here; the
     * object reaches emailLogin exactly as it was built.
     */
    public static class ApiCredentials {
        private final String email;
        private final String password;

        public ApiCredentials(String email, String password) {
            this.email = email;
            this.password = password;
        }

        public String getEmail() {
            return email;
        }

        public String getPassword() {
            return password;
        }
    }
}
