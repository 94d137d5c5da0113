/*
 * Forwards clicks on the back button to the activity, which steps back through web history or
 * finishes.
 */
package com.renbevo.freemusic.youtube.webview;

import android.view.View;

class BackClickListener implements View.OnClickListener {

  final WebActivity activity;

  BackClickListener(WebActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.goBack();
  }
}
