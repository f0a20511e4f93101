/*
 * Describes one video as parsed from JSON: its title, description, link, YouTube id, show start
 * time and playlist id, all kept as strings. PlayChannelModel uses it for both the current video
 * and the next one.
 */
package com.lornevik.youtubeplayer.campustv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoDetails {

    @SerializedName("video_title")
    @Expose
    private String videoTitle;
    @SerializedName("video_description")
    @Expose
    private String videoDescription;
    @SerializedName("video_link")
    @Expose
    private String videoLink;
    @SerializedName("video_youtube_id")
    @Expose
    private String videoYoutubeId;
    /**
     * Stored as the raw text sent; no time format is parsed or checked here.
     */
    @SerializedName("show_start_time")
    @Expose
    private String showStartTime;
    /**
     * The JSON key PlayList_Id maps to a field with the same name, unlike the camel-case fields
     * above.
     */
    @SerializedName("PlayList_Id")
    @Expose
    private String PlayList_Id;

    public String getPlayList_Id() {
        return PlayList_Id;
    }

    public void setPlayList_Id(String playList_Id) {
        this.PlayList_Id = playList_Id;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public void setVideoDescription(String videoDescription) {
        this.videoDescription = videoDescription;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public String getVideoYoutubeId() {
        return videoYoutubeId;
    }

    public void setVideoYoutubeId(String videoYoutubeId) {
        this.videoYoutubeId = videoYoutubeId;
    }

    public String getShowStartTime() {
        return showStartTime;
    }

    public void setShowStartTime(String showStartTime) {
        this.showStartTime = showStartTime;
    }
}
