/*
 * Response to the school id check. Only responseStatus is mapped, so Gson ignores any other keys
 * in the reply.
 */
package com.lornevik.youtubeplayer.ConnectToSmartCookie.SchoolIdValidation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutputValidateSchool {
    @SerializedName("responseStatus")
    @Expose
    private Integer responseStatus;

    public Integer getResponseStatus() {
        return responseStatus;
    }
}
