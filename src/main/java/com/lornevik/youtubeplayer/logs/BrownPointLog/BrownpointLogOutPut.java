/*
 * Maps a brown-point log reply: responseStatus, responseMessage and a posts array whose elements
 * Gson parses into BrownPointLogModel. getPosts returns that parsed list itself, or null when the
 * reply has no posts key.
 */
package com.lornevik.youtubeplayer.logs.BrownPointLog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrownpointLogOutPut {
    @SerializedName("responseStatus")
    @Expose
    private Integer responseStatus;
    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("posts")
    @Expose
    private List<BrownPointLogModel> posts;

    public Integer getResponseStatus() {
        return responseStatus;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<BrownPointLogModel> getPosts() {
        return posts;
    }
}
