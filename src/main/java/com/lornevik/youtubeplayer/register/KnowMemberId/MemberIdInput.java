/*
 * Builds a request body with the keys email_id, mobile_number and entity_type. The field emilId is
 * written as email_id because the annotation sets the key, not the Java name, so renaming the
 * field leaves the JSON unchanged.
 */
package com.lornevik.youtubeplayer.register.KnowMemberId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberIdInput {
    @SerializedName("email_id")
    @Expose
    private String emilId;
    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;
    @SerializedName("entity_type")
    @Expose
    private String entityType;

    public void setEmilId(String emilId) {
        this.emilId = emilId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }
}
