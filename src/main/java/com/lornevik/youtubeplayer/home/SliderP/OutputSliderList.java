/*
 * Response for the slider list: a numeric responseStatus and a list of Slider entries, which is
 * null if the sliders key is missing.
 */
package com.lornevik.youtubeplayer.home.SliderP;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OutputSliderList {
    @SerializedName("responseStatus")
    @Expose
    private Integer responseStatus;
    @SerializedName("sliders")
    @Expose
    private List<Slider> sliders;

    public Integer getResponseStatus() {
        return responseStatus;
    }

    public List<Slider> getSliders() {
        return sliders;
    }
}
