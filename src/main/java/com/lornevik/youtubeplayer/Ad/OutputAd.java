/*
 * Response wrapper for an advertisement call: a numeric responseStatus and one AdModel read from
 * the JSON key "advertisment".
 */
package com.lornevik.youtubeplayer.Ad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutputAd {
    @SerializedName("responseStatus")
    @Expose
    private Integer responseStatus;
    @SerializedName("advertisment")
    @Expose
    private AdModel advertisment;

    public Integer getResponseStatus() {
        return responseStatus;
    }

    public AdModel getAdvertisment() {
        return advertisment;
    }
}
