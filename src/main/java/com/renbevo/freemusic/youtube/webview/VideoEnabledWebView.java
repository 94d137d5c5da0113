package com.renbevo.freemusic.youtube.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;

/**
 * The web screen's WebView: keeps its full-screen video chrome client, and lets the page end a
 * full-screen video through the "_VideoEnabledWebView" JavaScript interface.
 */
public class VideoEnabledWebView extends ObservableWebView {

    VideoEnabledWebChromeClient chromeClient;

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The page calls this object by the name "_VideoEnabledWebView".
        addJavascriptInterface(new VideoEndInterface(), "_VideoEnabledWebView");
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // Other clients are still set on the view but leave chromeClient as it was.
        if (client instanceof VideoEnabledWebChromeClient) {
            chromeClient = (VideoEnabledWebChromeClient) client;
        }
        super.setWebChromeClient(client);
    }

    public class VideoEndInterface {
        /**
         * Without this annotation the page cannot call the method.
         */
        @JavascriptInterface
        public void notifyVideoEnd() {
            // Called on a JavaScript thread; the full-screen view is hidden on the UI thread.
            post(new HideCustomViewTask(VideoEnabledWebView.this));
        }
    }
}
