package ca.renbetix.cashback.model.api.request.auth.registration;

import ca.renbetix.cashback.model.api.ApiRequests;
import ca.renbetix.cashback.model.api.apimethod.auth.registration.RegistrationResponseMapper;

import g.d_2;

public class EmailRegistrationRequest {
    /**
     * The email argument goes to facebookRegister.
     */
    public d_2<String> register(String email) {
        return ApiRequests.facebookRegister(email).a(new RegistrationResponseMapper());
    }
}
