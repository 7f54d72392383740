/*
 * Registers a new account by sending the nested ApiCredentials through ApiRequests.emailRegister
 * and composing RegistrationResponseMapper onto the result, so subscribers receive a String
 * instead of the raw reply.
 */
package ca.renbetix.cashback.model.api.request.auth.registration;

import ca.renbetix.cashback.model.api.ApiRequests;
import ca.renbetix.cashback.model.api.apimethod.auth.registration.RegistrationResponseMapper;

import rx.Observable;

public class ApiCredentialsSync {
    /**
     * Registers with name, e-mail and password; the reply is mapped to the session token.
     */
    public Observable<String> register(ApiCredentials credentials) {
        // compose hands the whole Observable to the mapper, so the mapper decides how the reply
        // and any error reach the caller.
        return ApiRequests.emailRegister(credentials).compose(new RegistrationResponseMapper());
    }

    /**
     * Immutable holder of the four sign-up fields, with no validation. Unlike the login class of
     * the same name, it also carries the first and last name.
     */
    public static class ApiCredentials {
        private final String firstName;
        private final String lastName;
        private final String email;
        private final String password;

        public ApiCredentials(String firstName, String lastName, String email, String password) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.email = email;
            this.password = password;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getEmail() {
            return email;
        }

        public String getPassword() {
            return password;
        }
    }
}
