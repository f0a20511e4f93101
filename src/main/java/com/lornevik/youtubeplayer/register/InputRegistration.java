/*
 * Carries the registration request that RegistrationActivity.register fills and sends: operation
 * user_registration, the trimmed member id and user name, the untrimmed password and the api key.
 * Gson writes each field under its snake_case key; a field never set stays null and is left out by
 * default.
 */
package com.lornevik.youtubeplayer.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InputRegistration {
    @SerializedName("operation")
    @Expose
    private String operation;
    @SerializedName("member_id")
    @Expose
    private String memberId;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("api_key")
    @Expose
    private String apiKey;

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }
}
