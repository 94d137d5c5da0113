/*
 * Dialog button listener that answers a pending SSL error by cancelling it through its handler, so
 * the WebView does not load the page.
 */
package com.renbevo.freemusic.youtube.webview;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslCancelListener implements DialogInterface.OnClickListener {

  final WebActivity.WebPageClient client;
  final SslErrorHandler handler;

  SslCancelListener(WebActivity.WebPageClient client, SslErrorHandler handler) {
    this.client = client;
    this.handler = handler;
  }

  @Override
  public void onClick(DialogInterface dialog, int whichButton) {
    handler.cancel();
  }
}
