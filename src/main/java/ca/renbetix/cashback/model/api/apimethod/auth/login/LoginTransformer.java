package ca.renbetix.cashback.model.api.apimethod.auth.login;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.model.api.apimethod.auth.login.response.LoginResponse;
import ca.renbetix.cashback.model.api.apimethod.auth.login.response.LoginResult;
import ca.renbetix.cashback.result.ApiException;
import ca.renbetix.cashback.result.ResourceAuthError;

import g.c.e_2;
import g.d_2;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Turns a login reply into the session token, or into an error.
 */
public class LoginTransformer implements d_2.c_2<LoginResponse, String> {
     @Override
     public d_2<String> call(d_2<LoginResponse> response) {
         return response.b(new e_2<LoginResponse, d_2<String>>() {
             @Override
             public d_2<String> call(LoginResponse response) {
                 LoginResult result = response.getResponse();
                 // When success is true, the token comes from the profile. Otherwise the server
                 // message is wrapped in an ApiException with the authentication error text.
                 return result.getSuccess()
                              ? d_2.a(result.getProfile().getToken())
                              : d_2.a(new ApiException(R.string.authentication_error, result.getMessage()));
             }
         }).d(err -> {
             // Only HTTP 403 and 404 become ResourceAuthError. For example, 403 means the user
             // does not exist, and 404 means they must sign up. Other errors pass through
             // unchanged.
             if (err instanceof HttpException) {
                 HttpException exception = (HttpException) err;
                 if (exception.code() == 403) {
                     return d_2.a(new ResourceAuthError(R.string.authentication_error, R.string.user_not_exists));
                 }
                 if (exception.code() == 404) {
                     return d_2.a(new ResourceAuthError(R.string.authentication_error, R.string.user_must_be_sign_up));
                 }
             }
             return d_2.a(err);
         });
     }
}
