/*
 * Request body for the slider list: api_key and operation, each set by a setter and written by
 * Gson under those keys.
 */
package com.lornevik.youtubeplayer.home.SliderP;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InputSliderList {
    @SerializedName("api_key")
    @Expose
    private String apiKey;
    @SerializedName("operation")
    @Expose
    private String operation;

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }
}
