/*
 * Request body for the channels of one category: operation, category_id and api_key, each set by a
 * setter. Any field left null is dropped from the JSON by the default Gson.
 */
package com.lornevik.youtubeplayer.home.ChannelP;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InputCategoryChannelList {
    @SerializedName("operation")
    @Expose
    private String operation;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("api_key")
    @Expose
    private String apiKey;

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }
}
