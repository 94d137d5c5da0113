/*
 * Chrome client for WebActivity that posts received page titles to the title bar and forwards load
 * progress to the activity's progress bar, while keeping the inherited fullscreen video handling.
 */
package com.renbevo.freemusic.youtube.webview;

import android.webkit.WebView;

class WebActivityChromeClient extends VideoEnabledWebChromeClient {

  final WebActivity activity;

  WebActivityChromeClient(WebActivity activity, WebActivity context, VideoEnabledWebView webView) {
    super(context, webView);
    this.activity = activity;
  }

  @Override
  public void onReceivedTitle(WebView view, final String title) {
    activity.titleBar.post(new SetTitleTask(this, title));
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    activity.onPageProgress(view, newProgress);
  }
}
