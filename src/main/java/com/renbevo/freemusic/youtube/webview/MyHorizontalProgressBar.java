/*
 * Draws a horizontal bar as rounded rectangles: an optional secondary layer, either across the
 * full width or scaled to its own value, under a primary fill whose width is progress divided by
 * maxValue times the view width. Values come from XML attributes or from setters. Each int setter
 * clamps to 0..maxValue and invalidates, and the float setters treat their argument as a fraction
 * of maxValue. A color of 0 turns that layer off.
 */
package com.renbevo.freemusic.youtube.webview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.renbevo.freemusic.ResourceIds;

public class MyHorizontalProgressBar extends View {

    private int maxValue;
    private int progress;
    private int secondaryProgress;
    private int cornerRadius;
    private int progressColor;
    private int secondaryProgressColor;
    private Paint paint = new Paint();
    /**
     * Defaults to true, so unless the attribute says otherwise the secondary layer fills the whole
     * bar and secondaryProgress has no visible effect.
     */
    private boolean secondaryFullWidth = true;
    private RectF rect = new RectF();

    public MyHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Attributes are read by index, so indexes 0 to 6 must follow the order of the
            // styleable array; a missing attribute keeps the default given in each call.
            TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.StyleableIds.MyHorizontalProgressBar);
            maxValue = a.getInt(0, 0);
            progress = a.getInt(1, 0);
            secondaryProgress = a.getInt(2, 0);
            secondaryFullWidth = a.getBoolean(3, true);
            cornerRadius = a.getDimensionPixelSize(4, 0);
            progressColor = a.getColor(5, 0);
            secondaryProgressColor = a.getColor(6, 0);
            a.recycle();
        }
        initPaint();
    }

    private void initPaint() {
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * Converts a progress value to a width in pixels.
     */
    private float valueToWidth(float value) {
        // Example: width 300 px, maxValue 100 and value 25 give 300*25/100 = 75 px, and the float
        // division keeps fractional pixels.
        return getWidth() * value / maxValue;
    }

    public MyHorizontalProgressBar setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setProgress(float progress) {
        // The argument is a fraction: with maxValue 100, 0.456f becomes (int) 45.6 = 45, truncated
        // before clamping.
        setProgress((int) (maxValue * progress));
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped, not rejected: with maxValue 100, 150 stores 100 and -5
        // stores 0.
        if (progress > maxValue) {
            progress = maxValue;
        } else if (progress < 0) {
            progress = 0;
        }
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public int getSecondaryProgress() {
        return secondaryProgress;
    }

    public void setSecondaryProgress(float secondaryProgress) {
        setSecondaryProgress((int) (maxValue * secondaryProgress));
    }

    public void setSecondaryProgress(int secondaryProgress) {
        if (secondaryProgress > maxValue) {
            secondaryProgress = maxValue;
        } else if (secondaryProgress < 0) {
            secondaryProgress = 0;
        }
        this.secondaryProgress = secondaryProgress;
        invalidate();
    }

    public void setSecondaryProgressColor(int secondaryProgressColor) {
        // Unlike the progress setters, this does not invalidate, so the new color shows only on
        // the next redraw.
        this.secondaryProgressColor = secondaryProgressColor;
    }

    @Override
    protected void onDraw(Canvas c) {
        // The secondary layer is drawn first so the primary fill paints over it.
        if (secondaryProgressColor != 0) {
            paint.setColor(secondaryProgressColor);
            if (secondaryFullWidth) {
                rect.set(0, 0, getWidth(), getHeight());
                c.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            } else if (secondaryProgress != 0) {
                rect.set(0, 0, valueToWidth(secondaryProgress), getHeight());
                c.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            }
        }
        if (progressColor != 0) {
            paint.setColor(progressColor);
            if (progress != 0) {
                rect.set(0, 0, valueToWidth(progress), getHeight());
                c.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            }
        }
    }

}
