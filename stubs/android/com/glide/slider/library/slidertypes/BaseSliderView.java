/*
 * Stand-in for GlideSlider (com.glide.slider.library), a small working replacement written
 * for this project because no registry serves that library.
 * One slide: its image URL, Glide request options and click listener. bindTo loads the image
 * into SliderLayout's ImageView and routes taps there to the listener. The progress-bar flag
 * and bundle are accepted and ignored; no progress bar or description is drawn.
 */
package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public abstract class BaseSliderView {

    private final Context context;
    private String url;
    private RequestOptions requestOptions;
    private OnSliderClickListener onSliderClickListener;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    public BaseSliderView image(String url) {
        this.url = url;
        return this;
    }

    public BaseSliderView setRequestOption(RequestOptions requestOptions) {
        this.requestOptions = requestOptions;
        return this;
    }

    public BaseSliderView setProgressBarVisible(boolean visible) {
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        onSliderClickListener = listener;
        return this;
    }

    public BaseSliderView bundle(Bundle bundle) {
        return this;
    }

    /** Shows this slide in imageView: Glide loads the URL, and a tap goes to the listener. */
    public void bindTo(ImageView imageView) {
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        if (requestOptions != null) {
            request = request.apply(requestOptions);
        }
        request.into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSliderClickListener != null) {
                    onSliderClickListener.onSliderClick(BaseSliderView.this);
                }
            }
        });
    }

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }
}
