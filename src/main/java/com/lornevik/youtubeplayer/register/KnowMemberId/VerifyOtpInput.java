/*
 * Builds a request body with operation, api_key, email_id, phone_number and otp, which Gson writes
 * under those keys. The otp is held as a String, so a code such as 0427 keeps its leading zero;
 * unset fields stay null and are omitted by default.
 */
package com.lornevik.youtubeplayer.register.KnowMemberId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyOtpInput {
    @SerializedName("operation")
    @Expose
    private String operation;
    @SerializedName("api_key")
    @Expose
    private String apiKey;
    @SerializedName("email_id")
    @Expose
    private String emailId;
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    @SerializedName("otp")
    @Expose
    private String otp;

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
