/*
 * Carries a user ID, a reward point amount and a point type as strings that Gson maps to the JSON
 * keys UserID, RewardPoint and point_type; the point_type accessors are named getPointType and
 * setPointType, so Java callers and the JSON key use different spellings.
 */
package com.lornevik.youtubeplayer.ConnectToSmartCookie.NewSMCRegistration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewSmcModel {
    @SerializedName("UserID")
    @Expose
    private String UserID;
    @SerializedName("RewardPoint")
    @Expose
    private String RewardPoint;
    @SerializedName("point_type")
    @Expose
    private String point_type;

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getRewardPoint() {
        return RewardPoint;
    }

    public void setRewardPoint(String rewardPoint) {
        RewardPoint = rewardPoint;
    }

    public String getPointType() {
        return point_type;
    }

    public void setPointType(String point_type) {
        this.point_type = point_type;
    }
}
