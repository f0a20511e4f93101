/*
 * Stand-in for Android-SpinKit's DoubleBounce (com.github.ybq.android.spinkit), a small
 * working replacement written for this project because no registry serves that library.
 * A still placeholder: two overlapping filled circles, blue and orange, centred in the bounds.
 * It does not animate.
 */
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DoubleBounce extends Drawable {

    private final Paint firstPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint secondPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DoubleBounce() {
        firstPaint.setColor(0xFF1E88E5);
        secondPaint.setColor(0xFFFB8C00);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 3f;
        canvas.drawCircle(bounds.exactCenterX() - radius / 2, bounds.exactCenterY(), radius, firstPaint);
        canvas.drawCircle(bounds.exactCenterX() + radius / 2, bounds.exactCenterY(), radius, secondPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        firstPaint.setAlpha(alpha);
        secondPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        firstPaint.setColorFilter(colorFilter);
        secondPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
