/*
 * Request body naming one channel: operation, channel_id and api_key. ChannelPlayActivity fills it
 * with "tv_channel_detail" and the selected channel's id before the play call.
 */
package com.lornevik.youtubeplayer.campustv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InputChannelList {
    @SerializedName("operation")
    @Expose
    private String operation;
    @SerializedName("channel_id")
    @Expose
    private String channelId;
    @SerializedName("api_key")
    @Expose
    private String apiKey;

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }
}
