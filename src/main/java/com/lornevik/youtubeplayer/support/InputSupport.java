/*
 * A request body: Gson writes the operation and the API key under the JSON names operation and
 * api_key. It has setters only.
 */
package com.lornevik.youtubeplayer.support;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InputSupport {
    @SerializedName("operation")
    @Expose
    private String operation;
    /**
     * The Java name differs from the JSON key, so this annotation sets the name that is written.
     */
    @SerializedName("api_key")
    @Expose
    private String apiKey;

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }
}
