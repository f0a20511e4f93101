/*
 * Builds a request body that Gson writes with the keys operation, api_key and user_id. Only
 * setters exist; any field left unset stays null and is dropped from the JSON by Gson's default.
 */
package com.lornevik.youtubeplayer.logs.quiz_log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InputQuizDisplayLogs {
    @SerializedName("operation")
    @Expose
    private String operation;
    @SerializedName("api_key")
    @Expose
    private String apiKey;
    @SerializedName("user_id")
    @Expose
    private String userId;

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
