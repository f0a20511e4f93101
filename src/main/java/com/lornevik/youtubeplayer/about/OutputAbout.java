/*
 * Response to the about call: a numeric responseStatus and a url string, each read through its
 * getter.
 */
package com.lornevik.youtubeplayer.about;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutputAbout {
    @SerializedName("responseStatus")
    @Expose
    private Integer responseStatus;
    @SerializedName("url")
    @Expose
    private String url;

    public Integer getResponseStatus() {
        return responseStatus;
    }

    public String getUrl() {
        return url;
    }
}
