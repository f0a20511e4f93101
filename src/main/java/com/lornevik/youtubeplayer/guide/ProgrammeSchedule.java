/*
 * One programme slot: its start time, title and YouTube video id, all held as strings.
 */
package com.lornevik.youtubeplayer.guide;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProgrammeSchedule {
    /**
     * To be compared with the clock, this must be in the "HH:mm:ss" form that
     * CommonFunctions.getTimeInMillis splits on colons.
     */
    @SerializedName("show_start_time")
    @Expose
    private String showStartTime;
    @SerializedName("video_title")
    @Expose
    private String videoTitle;
    @SerializedName("video_youtube_id")
    @Expose
    private String videoYoutubeId;

    public String getShowStartTime() {
        return showStartTime;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getVideoYoutubeId() {
        return videoYoutubeId;
    }
}
