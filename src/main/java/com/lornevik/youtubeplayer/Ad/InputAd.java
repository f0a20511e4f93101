/*
 * Request body for an advertisement call: setters fill operation, user_id and api_key, and Gson
 * writes each field under the snake_case key in its annotation.
 */
package com.lornevik.youtubeplayer.Ad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InputAd {
    @SerializedName("operation")
    @Expose
    private String operation;
    @SerializedName("user_id")
    @Expose
    private String userid;
    @SerializedName("api_key")
    @Expose
    private String apiKey;

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }
}
