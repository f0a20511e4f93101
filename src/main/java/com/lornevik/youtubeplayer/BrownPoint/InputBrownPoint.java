/*
 * Holds the values of one brown-point request as plain strings, each with a getter and setter, so
 * Gson can turn the object to and from JSON. Each @SerializedName gives the JSON key used instead
 * of the Java field name, so memberID is written as Member_ID while Time_Duration keeps its own
 * spelling. @Expose marks every field for inclusion when Gson is built to honour only exposed
 * fields. Nothing is validated or converted here, and a field never set stays null, which default
 * Gson output leaves out.
 */
package com.lornevik.youtubeplayer.BrownPoint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InputBrownPoint {

    @SerializedName("Member_ID")
    @Expose
    private String memberID;
    @SerializedName("Entity_TypeID")
    @Expose
    private String entityTypeID;
    @SerializedName("Source")
    @Expose
    private String source;
    @SerializedName("Category")
    @Expose
    private String category;
    @SerializedName("Sub_Category")
    @Expose
    private String subCategory;
    @SerializedName("Reason")
    @Expose
    private String reason;
    @SerializedName("Referral_Reason")
    @Expose
    private String referralReason;
    @SerializedName("Time_Duration")
    @Expose
    private String Time_Duration;


    public String getTime_Duration() {
        return Time_Duration;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so the bare name
     * Time_Duration here is the field.
     */
    public void setTime_Duration(String time_Duration) {
        Time_Duration = time_Duration;
    }

    public String getMemberID() {
        return memberID;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    public String getEntityTypeID() {
        return entityTypeID;
    }

    public void setEntityTypeID(String entityTypeID) {
        this.entityTypeID = entityTypeID;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReferralReason() {
        return referralReason;
    }

    public void setReferralReason(String referralReason) {
        this.referralReason = referralReason;
    }

}
