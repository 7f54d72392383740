/*
 * Gson-bound fields of one user profile, from the JSON keys first_name, last_name, uid and email;
 * ProfileMapper joins the two name parts into one display name and passes email and uid on
 * unchanged.
 */
package ca.renbetix.cashback.model.api.apimethod.profile.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileData {
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("email")
    @Expose
    private String email;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

}
