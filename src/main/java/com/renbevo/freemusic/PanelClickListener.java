/*
 * Forwards clicks on the lyric view to the player panel reached through the animation listener
 * that created this handler.
 */
package com.renbevo.freemusic;

import android.view.View;

class PanelClickListener implements View.OnClickListener {

    final PanelAnimationListener listener;

    PanelClickListener(PanelAnimationListener panelAnimationListener) {
        listener = panelAnimationListener;
    }

    @Override
    public void onClick(View v) {
        listener.panel.onLyricViewClick();
    }
}
