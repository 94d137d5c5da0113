/*
 * Animation that moves the panel's lyric view linearly between the panel's start and end values
 * for both height and vertical translation.
 */
package com.renbevo.freemusic;

import android.support.design.widget.CoordinatorLayout;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class PanelSlideAnimation extends Animation {

    final PlayerPanel panel;

    PanelSlideAnimation(PlayerPanel panel) {
        this.panel = panel;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The cast needs the lyric view to sit inside a CoordinatorLayout; with any other parent
        // it throws ClassCastException.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) panel.lyricView.getLayoutParams();
        // Linear blend of the two heights. Example: startHeight 100, endHeight 400 and
        // interpolatedTime 0.5 give 100 + 300 * 0.5 = 250.
        params.height = (int) (panel.startHeight + (panel.endHeight - panel.startHeight) * interpolatedTime);
        panel.lyricView.setLayoutParams(params);
        // Same blend for translation, written as start minus the difference. Example: start 0, end
        // -200 and time 0.25 give 0 - 200 * 0.25 = -50.
        panel.lyricView.setTranslationY(panel.startTranslationY - (panel.startTranslationY - panel.endTranslationY) * interpolatedTime);
    }
}
