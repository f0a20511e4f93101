/*
 * Keeps app-wide playback and selection state in one shared object: the chosen channel, category
 * and guide programme, the user's details, next and previous video timing, the selected date and
 * the favourite channels. Callers reach it through getInstance, which creates the object on its
 * first call and returns that same object afterwards. A value set by one caller is seen by every
 * other caller until it is overwritten, and nothing here resets it.
 */
package com.lornevik.youtubeplayer.campustv;

import com.lornevik.youtubeplayer.guide.ProgrammeSchedule;
import com.lornevik.youtubeplayer.home.CategoryP.Category;
import com.lornevik.youtubeplayer.login.UserDatil;
import com.lornevik.youtubeplayer.login.UserDetailsInfo;

import java.util.ArrayList;

public class VideoPlayFeatureController {
    /**
     * This field is public too, so code can read or replace the shared instance directly; if it is
     * set to null, the next getInstance call builds a new, empty one.
     */
    public static VideoPlayFeatureController controller;
    /**
     * Every field is public, so direct assignment and the setters below change the same state.
     */
    public String channelId;
    public ChannelListModel selectedChannel;
    public UserDetailsInfo userDetailsInfo;
    public String nextVideoId;
    /**
     * Both start as empty strings rather than null, so reading one before any set returns "".
     */
    public String nextVideoStartTime = "";
    public String previousVideoStartTime = "";
    public Category selectedCategory;
    public UserDatil userDatil;
    /**
     * Starts as an empty list. The getter hands out this same list, so changes made through it
     * change the shared state; the setter swaps in a different list object.
     */
    public ArrayList<ChannelListModel> favoriteChannelList=new ArrayList<>();
    public String selectedDate;
    public ProgrammeSchedule selectedGuideProgram;
    /**
     * Creates the instance lazily: the first call finds controller null and builds it, and each
     * later call returns the stored one.
     */
    public static VideoPlayFeatureController getInstance(){
        if(controller==null){
            controller=new VideoPlayFeatureController();
        }
        return controller;
    }

    public UserDetailsInfo getUserDetailsInfo() {
        return userDetailsInfo;
    }

    public void setUserDetailsInfo(UserDetailsInfo userDetailsInfo) {
        this.userDetailsInfo = userDetailsInfo;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getNextVideoId() {
        return nextVideoId;
    }

    public void setNextVideoId(String nextVideoId) {
        this.nextVideoId = nextVideoId;
    }

    public String getNextVideoStartTime() {
        return nextVideoStartTime;
    }

    public void setNextVideoStartTime(String nextVideoStartTime) {
        this.nextVideoStartTime = nextVideoStartTime;
    }

    public String getPreviousVideoStartTime() {
        return previousVideoStartTime;
    }

    public void setPreviousVideoStartTime(String previousVideoStartTime) {
        this.previousVideoStartTime = previousVideoStartTime;
    }

    public ChannelListModel getSelectedChannel() {
        return selectedChannel;
    }

    public void setSelectedChannel(ChannelListModel selectedChannel) {
        this.selectedChannel = selectedChannel;
    }
    public Category getSelectedCategory() {
        return selectedCategory;
    }

    public void setSelectedCategory(Category selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    public UserDatil getUserDatil() {
        return userDatil;
    }

    public void setUserDatil(UserDatil userDatil) {
        this.userDatil = userDatil;
    }

    public ArrayList<ChannelListModel> getFavoriteChannelList() {
        return favoriteChannelList;
    }

    public void setFavoriteChannelList(ArrayList<ChannelListModel> favoriteChannelList) {
        this.favoriteChannelList = favoriteChannelList;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public ProgrammeSchedule getSelectedGuideProgram() {
        return selectedGuideProgram;
    }

    public void setSelectedGuideProgram(ProgrammeSchedule selectedGuideProgram) {
        this.selectedGuideProgram = selectedGuideProgram;
    }
}
