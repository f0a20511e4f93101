/*
 * Response to the channel detail call: responseStatus and one PlayChannelModel under "posts".
 * ChannelPlayActivity reads the current video from that model.
 */
package com.lornevik.youtubeplayer.campustv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutputPlayChannel {
    @SerializedName("responseStatus")
    @Expose
    private Integer responseStatus;
    @SerializedName("posts")
    @Expose
    private PlayChannelModel posts;

    public Integer getResponseStatus() {
        return responseStatus;
    }

    public PlayChannelModel getPosts() {
        return posts;
    }
}
