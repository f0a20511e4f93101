/*
 * Stand-in for GlideSlider (com.glide.slider.library), a small working replacement written
 * for this project because no registry serves that library.
 * A FrameLayout holding one ImageView that shows one slide at a time (loaded by Glide). When
 * the second slide is added, and again when setDuration or startAutoCycle is called, a
 * main-thread Handler starts moving to the next slide every duration ms (default 4000), telling
 * the page-change listeners onPageSelected(index); with fewer than two slides nothing cycles.
 * Tapping the image calls the shown slide's click listener. There is no swiping, no
 * indicator, no transformer or description animation: those setters accept and ignore.
 */
package com.glide.slider.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.glide.slider.library.animations.DescriptionAnimation;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.tricks.ViewPagerEx;

import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends FrameLayout {

    public enum Transformer {
        Accordion,
        Default
    }

    public enum PresetIndicators {
        Center_Bottom
    }

    private final List<BaseSliderView> slides = new ArrayList<>();
    private final List<ViewPagerEx.OnPageChangeListener> pageChangeListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageView imageView;
    private int currentPosition;
    private long duration = 4000;

    private final Runnable nextSlide = new Runnable() {
        @Override
        public void run() {
            currentPosition = (currentPosition + 1) % slides.size();
            slides.get(currentPosition).bindTo(imageView);
            for (ViewPagerEx.OnPageChangeListener listener : pageChangeListeners) {
                listener.onPageSelected(currentPosition);
            }
            handler.postDelayed(this, duration);
        }
    };

    public SliderLayout(Context context) {
        super(context);
        init(context);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addSlider(BaseSliderView slider) {
        slides.add(slider);
        if (slides.size() == 1) {
            currentPosition = 0;
            slider.bindTo(imageView);
        } else if (slides.size() == 2) {
            startAutoCycle();
        }
    }

    public void setPresetTransformer(Transformer transformer) {
    }

    public void setPresetIndicator(PresetIndicators presetIndicator) {
    }

    public void setCustomAnimation(DescriptionAnimation animation) {
    }

    /** Restarts the cycling with the new time per slide. */
    public void setDuration(long duration) {
        this.duration = duration;
        startAutoCycle();
    }

    public void addOnPageChangeListener(ViewPagerEx.OnPageChangeListener listener) {
        pageChangeListeners.add(listener);
    }

    /** Touching never stops the cycling here, which is what false asks for. */
    public void stopCyclingWhenTouch(boolean stop) {
    }

    public void stopAutoCycle() {
        handler.removeCallbacks(nextSlide);
    }

    public int getSliderCount() {
        return slides.size();
    }

    public void startAutoCycle() {
        handler.removeCallbacks(nextSlide);
        if (slides.size() > 1) {
            handler.postDelayed(nextSlide, duration);
        }
    }
}
