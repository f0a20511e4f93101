/*
 * Maps the user_details_info object of a login reply: college_id and SMC_Member_ID, both read as
 * strings and null when the key is absent.
 */
package com.lornevik.youtubeplayer.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDetailsInfo {
    @SerializedName("college_id")
    @Expose
    private String collegeId;
    @SerializedName("SMC_Member_ID")
    @Expose
    private String sMCMemberID;

    public String getCollegeId() {
        return collegeId;
    }

    public String getSMCMemberID() {
        return sMCMemberID;
    }
}
