/*
 * Stand-in for GlideSlider (com.glide.slider.library), a small working replacement written
 * for this project because no registry serves that library.
 * A slide with nothing beyond BaseSliderView: no description text is drawn.
 */
package com.glide.slider.library.slidertypes;

import android.content.Context;

public class TextSliderView extends BaseSliderView {

    public TextSliderView(Context context) {
        super(context);
    }
}
