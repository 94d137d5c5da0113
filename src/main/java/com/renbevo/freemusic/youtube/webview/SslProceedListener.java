/*
 * Dialog button listener that answers a pending SSL error by calling proceed on its handler, so
 * the WebView keeps loading despite the certificate error.
 */
package com.renbevo.freemusic.youtube.webview;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class SslProceedListener implements DialogInterface.OnClickListener {

  final WebActivity.WebPageClient client;
  final SslErrorHandler handler;

  SslProceedListener(WebActivity.WebPageClient client, SslErrorHandler handler) {
    this.client = client;
    this.handler = handler;
  }

  @Override
  public void onClick(DialogInterface dialog, int whichButton) {
    handler.proceed();
  }
}
