/*
 * Stand-in for GlideSlider (com.glide.slider.library), a small working replacement written
 * for this project because no registry serves that library.
 * Accepted by SliderLayout.setCustomAnimation and otherwise does nothing: no description is
 * shown or animated.
 */
package com.glide.slider.library.animations;

public class DescriptionAnimation {
}
