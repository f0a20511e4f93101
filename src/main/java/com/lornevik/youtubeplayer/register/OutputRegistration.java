/*
 * Maps the registration reply that RegistrationActivity reads: a responseStatus of 200 closes that
 * screen, and any other status shows responseMessage as a toast.
 */
package com.lornevik.youtubeplayer.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutputRegistration {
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
