/*
 * Runnable that leaves fullscreen video through the web view's chrome client, and does nothing
 * when no client is attached.
 */
package com.renbevo.freemusic.youtube.webview;

class HideCustomViewTask implements Runnable {

    final VideoEnabledWebView webView;

    HideCustomViewTask(VideoEnabledWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        if(webView.chromeClient != null){
            webView.chromeClient.onHideCustomView();
        }
    }
}
