/*
 * Response to a registration request: a numeric responseStatus and a responseMessage text. Both
 * stay null when the server leaves their keys out.
 */
package com.lornevik.youtubeplayer.ConnectToSmartCookie;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SMCOutputRegistration {
    @SerializedName("responseStatus")
    @Expose
    private Integer responseStatus;
    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    public Integer getResponseStatus() {
        return responseStatus;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
