/*
 * Request body for the home channel list call, turned into JSON by Gson with the keys given in
 * @SerializedName. Callers fill in operation, channelstate and apiKey through the setters.
 * channelLanguage and channelGeura start as empty strings, so they are sent as "" when never set;
 * the other fields stay null.
 */
package com.lornevik.youtubeplayer.channelList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InputHomeChannelList {
    /**
     * This field has no default, so if it stays null Gson's default settings leave it out of the
     * JSON.
     */
    @SerializedName("operation")
    @Expose
    private String operation;

    @SerializedName("channelstate")
    @Expose
    private String channelstate;
    @SerializedName("channel_language")
    @Expose
    private String channelLanguage = "";
    @SerializedName("channel_geura")
    @Expose
    private String channelGeura = "";
    @SerializedName("api_key")
    @Expose
    private String apiKey;


    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getChannelstate() {
        return channelstate;
    }

    public void setChannelstate(String channelstate) {
        this.channelstate = channelstate;
    }

    public String getChannelLanguage() {
        return channelLanguage;
    }

    public void setChannelLanguage(String channelLanguage) {
        this.channelLanguage = channelLanguage;
    }

    public String getChannelGeura() {
        return channelGeura;
    }

    public void setChannelGeura(String channelGeura) {
        this.channelGeura = channelGeura;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

}
