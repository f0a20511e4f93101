/*
 * Holds one member entry from the lookup response. Gson fills each field from the JSON key named
 * in its @SerializedName, so the Java field names can differ from the wire names. In the shown
 * code, the adapter reads only the member ID, school ID and current school name.
 */
package com.lornevik.youtubeplayer.register.KnowMemberId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberModel {
    @SerializedName("member_id")
    @Expose
    private String memberId;
    @SerializedName("t_id")
    @Expose
    private String tId;
    @SerializedName("school_id")
    @Expose
    private String schoolId;
    @SerializedName("t_current_school_name")
    @Expose
    private String tCurrentSchoolName;
    @SerializedName("t_email")
    @Expose
    private String tEmail;
    @SerializedName("t_phone")
    @Expose
    private String tPhone;
    @SerializedName("t_password")
    @Expose
    private String tPassword;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getTId() {
        return tId;
    }

    public void setTId(String tId) {
        this.tId = tId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getTCurrentSchoolName() {
        return tCurrentSchoolName;
    }

    public void setTCurrentSchoolName(String tCurrentSchoolName) {
        this.tCurrentSchoolName = tCurrentSchoolName;
    }

    public String getTEmail() {
        return tEmail;
    }

    public void setTEmail(String tEmail) {
        this.tEmail = tEmail;
    }

    public String getTPhone() {
        return tPhone;
    }

    public void setTPhone(String tPhone) {
        this.tPhone = tPhone;
    }

    public String getTPassword() {
        return tPassword;
    }

    public void setTPassword(String tPassword) {
        this.tPassword = tPassword;
    }

}
