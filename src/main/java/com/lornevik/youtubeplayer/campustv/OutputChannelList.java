/*
 * Response for a channel list: responseStatus and the JSON "channels" array, which getSliders
 * returns as ChannelListModel objects.
 */
package com.lornevik.youtubeplayer.campustv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OutputChannelList {
    @SerializedName("responseStatus")
    @Expose
    private Integer responseStatus;
    @SerializedName("channels")
    @Expose
    private List<ChannelListModel> sliders;

    public Integer getResponseStatus() {
        return responseStatus;
    }

    public List<ChannelListModel> getSliders() {
        return sliders;
    }
}
