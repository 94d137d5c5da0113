/*
 * Sets each animated value as the title bar's top margin, truncated to an int, and requests layout
 * so the bar slides while the animator runs.
 */
package com.renbevo.freemusic.youtube.webview;

import android.animation.ValueAnimator;

class TopMarginUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final WebActivity activity;

    TopMarginUpdateListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator is built with ValueAnimator.ofFloat, so the animated value is a Float.
        float value = (Float) animation.getAnimatedValue();
        activity.titleBarParams.topMargin = (int) value;
        activity.titleBar.requestLayout();
    }
}
