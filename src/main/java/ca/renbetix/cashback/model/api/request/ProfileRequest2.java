package ca.renbetix.cashback.model.api.request;

import ca.renbetix.cashback.model.api.ApiRequests;
import ca.renbetix.cashback.model.api.apimethod.profile.ProfileMapper;
import ca.renbetix.cashback.model.data.UserProfile;

import g.d_2;

public class ProfileRequest2 extends ApiRequest<UserProfile, String> {
    @Override
    public d_2<UserProfile> execute(String token) {
        // The token goes unchanged to getProfile; a new mapper is made per reply.
        return ApiRequests.getProfile(token).c((response) -> new ProfileMapper().toProfile(response));
    }
}
