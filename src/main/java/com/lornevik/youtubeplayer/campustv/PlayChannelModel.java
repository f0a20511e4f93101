/*
 * Holds one channel's playback state as parsed from JSON by Gson: the channel's name and URL, the
 * video playing now and the next one, today's programme schedule and the number of online users.
 * Each field is filled from the JSON key given in its @SerializedName. The keys mix their letter
 * cases, so a key must match the server's JSON exactly, or the field keeps its default.
 */
package com.lornevik.youtubeplayer.campustv;

import com.lornevik.youtubeplayer.guide.ProgrammeSchedule;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayChannelModel {
    @SerializedName("channel_url")
    @Expose
    private String channelUrl;
    @SerializedName("channel_name")
    @Expose
    private String channelName;
    @SerializedName("Current_Video_Detail")
    @Expose
    private VideoDetails currentVideoDetail;
    @SerializedName("next_video")
    @Expose
    private VideoDetails nextVideo;
    @SerializedName("TODAY_SCHEDULE")
    @Expose
    private List<ProgrammeSchedule> tODAYSCHEDULE = null;

    @SerializedName("Online_User_Count")
    @Expose
    private String onlineUserCount;


    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public VideoDetails getCurrentVideoDetail() {
        return currentVideoDetail;
    }

    public void setCurrentVideoDetail(VideoDetails currentVideoDetail) {
        this.currentVideoDetail = currentVideoDetail;
    }

    public VideoDetails getNextVideo() {
        return nextVideo;
    }

    public void setNextVideo(VideoDetails nextVideo) {
        this.nextVideo = nextVideo;
    }

    public List<ProgrammeSchedule> getTODAYSCHEDULE() {
        return tODAYSCHEDULE;
    }

    public void setTODAYSCHEDULE(List<ProgrammeSchedule> tODAYSCHEDULE) {
        this.tODAYSCHEDULE = tODAYSCHEDULE;
    }


    /**
     * Reads and writes the same field as getTODAYSCHEDULE and setTODAYSCHEDULE, so each pair sees
     * changes made through the other.
     */
    public List<ProgrammeSchedule> gettODAYSCHEDULE() {
        return tODAYSCHEDULE;
    }

    public void settODAYSCHEDULE(List<ProgrammeSchedule> tODAYSCHEDULE) {
        this.tODAYSCHEDULE = tODAYSCHEDULE;
    }

    public String getOnlineUserCount() {
        return onlineUserCount;
    }

    public void setOnlineUserCount(String onlineUserCount) {
        this.onlineUserCount = onlineUserCount;
    }
}
