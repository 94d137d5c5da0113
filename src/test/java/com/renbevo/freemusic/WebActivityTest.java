package com.renbevo.freemusic;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.renbevo.freemusic.youtube.webview.MyHorizontalProgressBar;
import com.renbevo.freemusic.youtube.webview.VideoEnabledWebView;
import com.renbevo.freemusic.youtube.webview.WebActivity;
import com.tubelistening.freemusic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.HashMap;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    /** Records what the web view is asked to post: the framework's web engine is not there. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Static so the test can read it after the activity has been built.
         */
        static String posted;

        @Implementation
        protected void postUrl(String url, byte[] body) {
            // The URL and the form body are joined by one space.
            posted = url + " " + new String(body);
        }
    }

    static void touch(View view, int action) {
        // A touch at (10, 10) with no meta state.
        view.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, 10, 0));
    }

    static void animate() {
        // Assumes the title bar's slide ends within 400 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void channelScreenFollowsThePage() throws Exception {
        WebActivity web = (WebActivity) ThemeSettingsTest.open(AppStart.start().get(), R.id.menu_youtube).get();
        VideoEnabledWebView webView = (VideoEnabledWebView) web.findViewById(R.id.webView);
        ShadowWebView page = shadowOf(webView);
        assertEquals("https://m.youtube.com/channel/UC-9-kyTW8ZkZNDHQJ6FgpwQ", page.getLastLoadedUrl());
        // The light theme's colorPrimary.
        assertEquals(0xFF212121, ((ColorDrawable) web.titleBar.getBackground()).getColor());

        // No web engine runs, so the test plays the page by calling the chrome client itself.
        WebChromeClient chrome = page.getWebChromeClient();
        chrome.onReceivedTitle(webView, "Channel page");
        chrome.onProgressChanged(webView, 60);
        AppStart.idle();
        assertEquals("Channel page", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(60, ((MyHorizontalProgressBar) web.findViewById(R.id.progressBar)).getProgress());

        // A scroll down slides the title bar up by its height; a tap brings it back.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) web.titleBar.getLayoutParams();
        touch(webView, MotionEvent.ACTION_DOWN);
        // A scroll between down and up counts as a scroll down.
        webView.scrollTo(0, 100);
        touch(webView, MotionEvent.ACTION_UP);
        animate();
        // Rules out a bar of height 0, where the next check would pass with margin 0.
        assertTrue(web.titleBar.getHeight() > 0);
        assertEquals(-web.titleBar.getHeight(), params.topMargin);
        // Down then up with no scroll is a tap.
        touch(webView, MotionEvent.ACTION_DOWN);
        touch(webView, MotionEvent.ACTION_UP);
        animate();
        assertEquals(0, params.topMargin);

        // A full-screen video hides the title bar until the page reports the video's end.
        final boolean[] hidden = {false};
        // The flag records that the activity asked the full-screen view to close.
        chrome.onShowCustomView(new View(web), () -> hidden[0] = true);
        assertEquals(View.GONE, web.titleBar.getVisibility());
        ((VideoEnabledWebView.VideoEndInterface) page.getJavascriptInterface("_VideoEnabledWebView")).notifyVideoEnd();
        // Lets what the end of the video posted run.
        AppStart.idle();
        assertTrue(hidden[0]);
        assertEquals(View.VISIBLE, web.titleBar.getVisibility());

        final boolean[] cancelled = {false};
        // The error is passed as null, so the client must decide without reading it.
        page.getWebViewClient().onReceivedSslError(webView, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);

        // The page history: the channel, then a video page the user went to.
        page.pushEntryToHistory(page.getLastLoadedUrl());
        page.pushEntryToHistory("https://m.youtube.com/watch?v=1");
        web.findViewById(R.id.btn_back).performClick();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    @Config(shadows = PostingWebView.class)
    public void paramsBundlePostsFormBody() throws Exception {
        // Needed here because the activity is not reached through AppStart.start().
        AppStart.prepare();
        Bundle data = new WebActivity.WebBundleBuilder().setUrl("https://m.youtube.com/results").build();
        HashMap<String, String> params = new HashMap<>();
        // A space and an ampersand check the form encoding: "live & loud" becomes "live+%26+loud".
        params.put("q", "live & loud");
        // "params" and "intentData" are the extra keys the activity reads.
        data.putSerializable("params", params);
        Intent intent = new Intent().putExtra("intentData", data);
        Robolectric.buildActivity(WebActivity.class, intent).setup();
        // Every pair ends with '&', the last one included.
        assertEquals("https://m.youtube.com/results q=live+%26+loud&", PostingWebView.posted);
    }
}
