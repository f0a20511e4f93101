/*
 * Gson model of one slider entry, holding only the slider_image string.
 */
package com.lornevik.youtubeplayer.home.SliderP;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Slider {
    @SerializedName("slider_image")
    @Expose
    private String sliderImage;

    public String getSliderImage() {
        return sliderImage;
    }
}
