/*
 * Fetches the user profile with the given token, which is passed unchanged to ApiRequests. Each
 * reply is mapped to a UserProfile with a new ProfileMapper.
 */
package ca.renbetix.cashback.model.api.request;

import ca.renbetix.cashback.model.api.ApiRequests;
import ca.renbetix.cashback.model.api.apimethod.profile.ProfileMapper;
import ca.renbetix.cashback.model.data.UserProfile;

import rx.Observable;

public class ProfileRequest extends ApiRequest<UserProfile, String> {
    @Override
    public Observable<UserProfile> execute(String token) {
        return ApiRequests.getProfile(token).map((response) -> new ProfileMapper().toProfile(response));
    }
}
