package com.renbevo.freemusic.youtube.webview;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import com.renbevo.freemusic.youtube.DebugLog;

/**
 * This class serves as a WebChromeClient to be set to a WebView, allowing it to play video in fullscreen.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    private View videoLoadingView;              // Loading indicator for the video view
    private CustomViewCallback customViewCallback;                // Callback to be executed on exiting fullscreen
    /**
     * Created once on the decor view and reused for every later fullscreen session.
     */
    private ViewGroup fullscreenContainer = null;   // Container added to the decor view that holds the fullscreen view
    private View customView = null;                 // Is not null only when we are in fullscreen mode

    private WebActivity activity;
    private VideoEnabledWebView webView;

    public VideoEnabledWebChromeClient() {
        super();
    }

    public VideoEnabledWebChromeClient(WebActivity activity, VideoEnabledWebView webView) {
        super();
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * Shows the fullscreen view in landscape and hides the title bar and the WebView
     */
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // With no activity (the no-arg constructor), fullscreen requests are ignored and the
        // callback is never called.
        if (activity != null) {

            activity.titleBar.setVisibility(View.GONE);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // If a view already exists then immediately terminate the new one
            if (customView != null) {
                // Only one custom view can be shown at a time; a second request is closed at once.
                callback.onCustomViewHidden();
            } else {

                if(webView != null){
                    webView.setVisibility(View.GONE);
                }
                if (fullscreenContainer == null) {
                    // In fullscreen mode for the first time, so add the fullscreen container to the
                    // decor
                    FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
                    fullscreenContainer = new FrameLayout(activity);
                    decor.addView(fullscreenContainer);
                }
                customViewCallback = callback;
                customView = view;


                fullscreenContainer.addView(customView);


                fullscreenContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        if (customView != null) {
            // The title bar is shown again only when the orientation was changed, because the two
            // are restored together.
            if (activity != null && activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                activity.titleBar.setVisibility(View.VISIBLE);
            }
            customView.setVisibility(View.GONE);
            if (fullscreenContainer != null && customView != null) {
                fullscreenContainer.removeView(customView);
            }

            if (fullscreenContainer != null) {
                fullscreenContainer.setVisibility(View.GONE);
            }

            // The callback tells the WebView that fullscreen has ended. After that, customView is
            // cleared so a new session can start.
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
            }
            customView = null;

            if(webView != null){
                webView.setVisibility(View.VISIBLE);
                webView.scrollTo(0,0);
            }
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        // videoLoadingView is never assigned here, so this always falls back to the default view.
        if (videoLoadingView != null) {
            videoLoadingView.setVisibility(View.VISIBLE);
            return videoLoadingView;
        } else {
            return super.getVideoLoadingProgressView();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Hide the loading indicator
        if (videoLoadingView != null) {
            videoLoadingView.setVisibility(View.GONE);
        }

    }

    /**
     * Notifies the class that the video is complete.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // When the video finishes, fullscreen is closed.
        onHideCustomView();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        DebugLog.logError("ccx VideoEnabledWebChromeClient onError!");
        // Returning false lets the MediaPlayer go on to its completion handling.
        return false;
    }
}
