/*
 * Turns a parsed profile reply into a UserProfile by walking response, then profile, and joining
 * first and last name with one space.
 */
package ca.renbetix.cashback.model.api.apimethod.profile;

import ca.renbetix.cashback.common.Mapper;
import ca.renbetix.cashback.model.api.apimethod.profile.response.ProfileData;
import ca.renbetix.cashback.model.api.apimethod.profile.response.ProfileResponse;
import ca.renbetix.cashback.model.data.UserProfile;

public class ProfileMapper {

    public UserProfile toProfile(ProfileResponse response) {
        Mapper<ProfileData, UserProfile> mapper = new Mapper<ProfileData, UserProfile>() {
            @Override
            public UserProfile map(ProfileData input) {
                return new UserProfile(
                        input.getFirstName() + " " + input.getLastName(),
                        input.getEmail(),
                        input.getUid()
                );
            }
        };

        // A null anywhere along response then profile throws NullPointerException here; a null
        // name part is joined as the text null, e.g. first name Ann with no last name gives "Ann
        // null".
        return mapper.map(response.getResponse().getProfile());
    }

}
