/*
 * Gson model of one advertisement as the server sends it: an image with its height and width, an
 * advertisement time and a video URL. Each value is a string and can only be read, through its
 * getter.
 */
package com.lornevik.youtubeplayer.Ad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdModel {
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("image_height")
    @Expose
    private String imageHeight;
    @SerializedName("image_width")
    @Expose
    private String imageWidth;
    /**
     * Kept as the raw string from the JSON; nothing in this class parses it as a number or a time.
     */
    @SerializedName("advertisement_time")
    @Expose
    private String advertisementTime;
    @SerializedName("video_url")
    @Expose
    private String videoUrl;

    public String getImage() {
        return image;
    }

    public String getImageHeight() {
        return imageHeight;
    }

    public String getImageWidth() {
        return imageWidth;
    }

    public String getAdvertisementTime() {
        return advertisementTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
