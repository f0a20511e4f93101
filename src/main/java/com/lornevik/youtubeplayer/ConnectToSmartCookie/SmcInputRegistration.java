/*
 * Request body for a new user registration: nine string fields, each with a setter, written by
 * Gson under the snake_case keys in the annotations. There are no getters, so the values leave
 * this object only through serialization. Fields that are never set stay null, and the default
 * Gson drops them from the JSON.
 */
package com.lornevik.youtubeplayer.ConnectToSmartCookie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SmcInputRegistration {
    @SerializedName("first_name")
    @Expose
    private String firstname;
    @SerializedName("last_name")
    @Expose
    private String lastname;
    @SerializedName("email_id")
    @Expose
    private String emailid;
    /**
     * Country code and phone number go out as two separate keys, so the caller passes them
     * separately rather than as one combined number.
     */
    @SerializedName("country_code")
    @Expose
    private String countrycode;
    @SerializedName("phone_number")
    @Expose
    private String phonenumber;
    /**
     * Any string is stored for type and platform_source; this class checks neither of them against
     * a fixed set of values.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("platform_source")
    @Expose
    private String platformSource;
    @SerializedName("school_id")
    @Expose
    private String schoolId;
    /**
     * The password is stored as given and sent under the "password" key.
     */
    @SerializedName("password")
    @Expose
    private String password;

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public void setCountrycode(String countrycode) {
        this.countrycode = countrycode;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPlatformSource(String platformSource) {
        this.platformSource = platformSource;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
