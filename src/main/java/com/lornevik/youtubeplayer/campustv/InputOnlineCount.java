/*
 * Request body naming a channel, an operation and an API key, which Gson writes under the JSON
 * keys channel_id, operation and api_key. The setters fill the values.
 */
package com.lornevik.youtubeplayer.campustv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InputOnlineCount {
    /**
     * Kept as a String, the same type as channelId in ChannelListModel.
     */
    @Expose
    @SerializedName("channel_id")
    private String channelId;

    @Expose
    @SerializedName("operation")
    private String operation;

    @Expose
    @SerializedName("api_key")
    private String apiKey;

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }
}
