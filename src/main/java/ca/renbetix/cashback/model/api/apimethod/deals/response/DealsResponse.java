package ca.renbetix.cashback.model.api.apimethod.deals.response;

import com.google.b.a.a_2;
import com.google.b.a.c_2;

/**
 * Wrapper whose payload sits under the "response" key.
 */
@SuppressWarnings({"unused", "deprecation"})
public class DealsResponse {

    @a_2
    @c_2(a = "response")
    private DealsPage response;

    public DealsPage getResponse() {
        return response;
    }

}
