/*
 * Reads only responseStatus from a reply; Gson ignores all other keys, and the status is null if
 * it is absent.
 */
package com.lornevik.youtubeplayer.register.KnowMemberId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyOtpOutput {
    @SerializedName("responseStatus")
    @Expose
    private Integer responseStatus;

    public Integer getResponseStatus() {
        return responseStatus;
    }
}
