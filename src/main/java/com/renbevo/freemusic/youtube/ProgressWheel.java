/*
 * Draws a white quarter-circle arc, its stroke scaled by screen density, that turns while the
 * spinning flag is set. Each draw asks for another frame, and stopSpinning breaks the loop by
 * clearing the flag.
 */
package com.renbevo.freemusic.youtube;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * A spinner: while spinning it draws a quarter arc that turns once a second.
 */
public class ProgressWheel extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private boolean spinning = false;

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    public void startSpinning() {
        spinning = true;
        invalidate();
    }

    public void stopSpinning() {
        spinning = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!spinning) return;
        // The stroke is centred on the oval's edge, so insetting by half its width keeps it inside
        // the view.
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The position within the current second, times 0.36, gives the start angle: 250 ms gives
        // 90 degrees, and 1000 ms gives a full 360.
        float start = AnimationUtils.currentAnimationTimeMillis() % 1000 * 0.36f;
        canvas.drawArc(bounds, start, 90, false, paint);
        // Asking for the next frame from inside onDraw keeps the animation going; once spinning is
        // false, onDraw returns early and no further frame is asked for.
        postInvalidateOnAnimation();
    }
}
