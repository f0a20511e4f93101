/*
 * Holds an entity ID, a member ID and a password as strings, keyed in JSON as SMC_entity_id,
 * SMC_Member_ID and SMC_member_Password through @SerializedName. No value is checked, and the
 * getters and setters use camel-case names that differ from those keys.
 */
package com.lornevik.youtubeplayer.ConnectToSmartCookie.NewSMCRegistration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewSmcRegistrationInput {
    @SerializedName("SMC_entity_id")
    @Expose
    private String SMC_entity_id;
    @SerializedName("SMC_Member_ID")
    @Expose
    private String SMC_Member_ID;
    @SerializedName("SMC_member_Password")
    @Expose
    private String SMC_member_Password;

    public String getSMCEntityId() {
        return SMC_entity_id;
    }

    public void setSMCEntityId(String sMCEntityId) {
        this.SMC_entity_id = sMCEntityId;
    }

    public String getSMCMemberID() {
        return SMC_Member_ID;
    }

    public void setSMCMemberID(String sMCMemberID) {
        this.SMC_Member_ID = sMCMemberID;
    }

    public String getSMCMemberPassword() {
        return SMC_member_Password;
    }

    public void setSMCMemberPassword(String sMCMemberPassword) {
        this.SMC_member_Password = sMCMemberPassword;
    }
}
