/*
 * Holds one point log entry as Gson maps it from the JSON keys sc_point, reason and point_date,
 * with every value kept as a string for direct display.
 */
package com.lornevik.youtubeplayer.logs.BrownPointLog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrownPointLogModel {
    @SerializedName("sc_point")
    @Expose
    private String scPoint;
    @SerializedName("reason")
    @Expose
    private String reason;
    /**
     * Kept as raw text; the adapter compares it to an all-zero timestamp and shows that case
     * without its time part.
     */
    @SerializedName("point_date")
    @Expose
    private String pointDate;

    public String getScPoint() {
        return scPoint;
    }

    public void setScPoint(String scPoint) {
        this.scPoint = scPoint;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getPointDate() {
        return pointDate;
    }

    public void setPointDate(String pointDate) {
        this.pointDate = pointDate;
    }

}
