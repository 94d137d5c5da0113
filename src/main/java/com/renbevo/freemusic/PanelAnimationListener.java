/*
 * Listens to the player panel's lyric animation; once the animation ends, it themes the lyric
 * view, makes it playable and touchable, and gives it a click handler.
 */
package com.renbevo.freemusic;

import android.view.animation.Animation;

import com.renbevo.freemusic.util.ThemeUtils;

class PanelAnimationListener implements Animation.AnimationListener {

    final PlayerPanel panel;

    PanelAnimationListener(PlayerPanel panelLayout) {
        panel = panelLayout;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        //nothing to Do
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The highlight colour is read from the current theme each time the animation ends.
        panel.lyricView.setHighLightTextColor(ThemeUtils.getHighlightColor(panel.context));
        panel.lyricView.setPlayable(true);
        panel.lyricView.setTouchable(true);
        // The click handler is installed only after the animation has finished; its clicks go to
        // panel.onLyricViewClick.
        panel.lyricView.setOnClickListener(new PanelClickListener(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        //nothing to Do
    }
}
