package ca.renbetix.cashback.model.api.apimethod.favorite;

import ca.renbetix.cashback.R;
import ca.renbetix.cashback.result.ApiException;
import ca.renbetix.cashback.model.api.apimethod.favorite.response.StatusResponse;

import g.d_2;

public class FavoriteResultMapper implements d_2.c_2 {
    public d_2<String> mapResult(d_2<StatusResponse> statusResponse){
        // Success gives the server message; a failure flag becomes an ApiException carrying the
        // string resource.
        return statusResponse.b(response -> {
            return response.getResponse().getSuccess() ?
                    d_2.a(response.getResponse().getMessage()) :
                    d_2.a(new ApiException(R.string.favorite_error, "ERROR")
            );
        }).d(d_2::a);
    }

    @Override
    public Object call(Object o) {
        return mapResult((d_2) o);
    }
}
