/*
 * Outer Gson envelope of the profile reply; its response key holds a ProfileWrapper, which in turn
 * holds the ProfileData.
 */
package ca.renbetix.cashback.model.api.apimethod.profile.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileResponse {
    @SerializedName("response")
    @Expose
    private ProfileWrapper response;

    public ProfileWrapper getResponse() {
        return response;
    }

}
