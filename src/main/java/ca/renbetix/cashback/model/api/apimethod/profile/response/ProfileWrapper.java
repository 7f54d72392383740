/*
 * Middle layer of the profile reply: the profile key inside response, parsed into ProfileData for
 * ProfileMapper.
 */
package ca.renbetix.cashback.model.api.apimethod.profile.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileWrapper {
    @SerializedName("profile")
    @Expose
    private ProfileData profile;

    public ProfileData getProfile() {
        return profile;
    }

}
