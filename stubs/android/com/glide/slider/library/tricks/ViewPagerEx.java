/*
 * Stand-in for GlideSlider (com.glide.slider.library), a small working replacement written
 * for this project because no registry serves that library.
 * Only holds the page-change listener interface; SliderLayout calls onPageSelected alone.
 */
package com.glide.slider.library.tricks;

public class ViewPagerEx {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
