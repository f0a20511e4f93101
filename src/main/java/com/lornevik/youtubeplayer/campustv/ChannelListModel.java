/*
 * Holds one channel as sent by the server. Gson maps each annotated field from its snake_case JSON
 * key, such as channel_name or channel_running_status. id and userId carry neither @SerializedName
 * nor @Expose; the constructors and setters set them. The list adapters read name, image, likes
 * and running status from this class, and ChannelListActivity stores a whole instance in
 * VideoPlayFeatureController when a channel is tapped.
 */
package com.lornevik.youtubeplayer.campustv;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChannelListModel {
    @Expose
    @SerializedName("channel_id")
    private String channelId;

    @Expose
    @SerializedName("category_id")
    private String categoryId;

    @Expose
    @SerializedName("channel_name")
    private String channelName;

    @Expose
    @SerializedName("channel_image")
    private String channelImage;

    @Expose
    @SerializedName("channel_url")
    private String channelUrl;

    @Expose
    @SerializedName("channel_description")
    private String channelDescription;

    @Expose
    @SerializedName("category_name")
    private String categoryName;

    @Expose
    @SerializedName("channel_type")
    private String channelType;

    @Expose
    @SerializedName("channel_player_type")
    private String channelPlayerType;

    /**
     * id and userId are plain ints, so they stay 0 unless a constructor argument or a setter
     * supplies a value.
     */
    private int id;

    private int userId;

    /**
     * Kept as a String. ChannelListAdapter shows an empty value as "0", while
     * FeaturedChannelListAdapter shows it unchanged.
     */
    @Expose
    @SerializedName("channel_total_likes")
    private String channel_total_likes;

    /**
     * The adapters compare this against "Red" to choose the status dot.
     */
    @Expose
    @SerializedName("channel_running_status")
    private String channel_running_status;

    /**
     * Full constructor. Here userId is the second argument, but in the shorter constructor it is
     * the last, so each call must follow the order of the overload it uses.
     */
    public ChannelListModel(int id, int userId, String channelId, String categoryId, String channelName, String channelImage, String channelUrl,
                            String channelDescription, String categoryName, String channelType, String channelPlayerType,
                            String channel_total_likes, String channel_running_status) {
        this.id = id;
        this.userId = userId;
        this.channelId = channelId;
        this.categoryId = categoryId;
        this.channelName = channelName;
        this.channelImage = channelImage;
        this.channelUrl = channelUrl;
        this.channelDescription = channelDescription;
        this.categoryName = categoryName;
        this.channelType = channelType;
        this.channelPlayerType = channelPlayerType;
        this.channel_total_likes = channel_total_likes;
        this.channel_running_status = channel_running_status;
    }

    /**
     * Leaves channel_total_likes and channel_running_status null, although the adapters call
     * equals on the running status and ChannelListAdapter also calls it on the likes.
     */
    public ChannelListModel(int id, String channelId, String categoryId, String channelName, String channelImage, String channelUrl,
                            String channelDescription, String categoryName, String channelType, String channelPlayerType, int userId) {
        this.id = id;
        this.channelId = channelId;
        this.categoryId = categoryId;
        this.channelName = channelName;
        this.channelImage = channelImage;
        this.channelUrl = channelUrl;
        this.channelDescription = channelDescription;
        this.categoryName = categoryName;
        this.channelType = channelType;
        this.channelPlayerType = channelPlayerType;
        this.userId = userId;
    }

    /**
     * No-argument constructor, which Gson can use when it creates instances from JSON.
     */
    public ChannelListModel() {

    }


    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getChannel_total_likes() {
        return channel_total_likes;
    }

    public void setChannel_total_likes(String channel_total_likes) {
        this.channel_total_likes = channel_total_likes;
    }

    public String getChannel_running_status() {
        return channel_running_status;
    }

    public void setChannel_running_status(String channel_running_status) {
        this.channel_running_status = channel_running_status;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelImage() {
        return channelImage;
    }

    public void setChannelImage(String channelImage) {
        this.channelImage = channelImage;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    public String getChannelDescription() {
        return channelDescription;
    }

    public void setChannelDescription(String channelDescription) {
        this.channelDescription = channelDescription;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getChannelPlayerType() {
        return channelPlayerType;
    }

    public void setChannelPlayerType(String channelPlayerType) {
        this.channelPlayerType = channelPlayerType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Works on the same field as getUserId and setUserId; both pairs of names read and write
     * userId.
     */
    public int getUser_id() {
        return userId;
    }

    public void setUser_id(int user_id) {
        this.userId = user_id;
    }
}
