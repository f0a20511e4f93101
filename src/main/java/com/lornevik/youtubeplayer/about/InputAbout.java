/*
 * Request body for the about call: setters fill operation, type and api_key. The default Gson from
 * the Retrofit converter leaves any field that is still null out of the JSON.
 */
package com.lornevik.youtubeplayer.about;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InputAbout {
    @SerializedName("operation")
    @Expose
    private String operation;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("api_key")
    @Expose
    private String apiKey;

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }
}
