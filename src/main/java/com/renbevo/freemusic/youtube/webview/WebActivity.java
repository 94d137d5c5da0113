/*
 * Activity that shows a VideoEnabledWebView under a title bar that can slide away. The static
 * helpers pack a URL into a Bundle under the key intentData. onCreate reads that bundle and
 * inflates the layout, then initViews wires the views, configures the WebView and loads the URL,
 * using POST when form parameters exist. WebPageClient and the chrome client pass page start,
 * finish, error, progress and title events to protected hooks and the progress bar, and
 * scroll-direction reports from the WebView slide the title bar in or out. Lifecycle callbacks
 * pause, resume and tear down the WebView.
 */
package com.renbevo.freemusic.youtube.webview;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.tubelistening.freemusic.R;
import com.renbevo.freemusic.util.ThemeUtils;
import com.renbevo.freemusic.youtube.DebugLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Set;

public class WebActivity extends FragmentActivity {

  private static final String TAG = "WebView";

  /**
   * Package-visible so SetTitleTask can write the page title into it.
   */
  TextView titleView;

  /**
   * Layout params of the title bar; the top margin is animated to slide the bar, and negative
   * values move it up out of view.
   */
  ViewGroup.MarginLayoutParams titleBarParams;
  protected VideoEnabledWebView webView;
  protected MyHorizontalProgressBar progressBar;
  public View titleBar;
  private String url;
  private HashMap<String,String> params;
  private boolean openAnim;
  /**
   * The current title bar animation, cancelled before a new one starts and when the activity is
   * destroyed.
   */
  private ValueAnimator animator;
  /**
   * Read on the first toggle, because a view has no height until layout; 0 means not yet read.
   */
  private int titleBarHeight;
  private boolean titleBarHidden;
  private VideoEnabledWebChromeClient chromeClient;

  /**
   * Builds the mobile playlist page URL from the id and starts this activity with it, with title
   * bar hiding on scroll turned on.
   */
  public static void openPlaylist(Activity activity, String playlistId) {
    Bundle bundle = new WebBundleBuilder().setOpenAnim(true).setUrl("https://m.youtube.com/playlist?list=" + playlistId).build();
    Intent intent = new Intent(activity, WebActivity.class);
    intent.putExtra("intentData", bundle);
    activity.startActivity(intent);
  }

  /**
   * Same as openPlaylist, but for a fixed channel page.
   */
  public static void openChannel(Activity activity) {
    Bundle bundle = new WebBundleBuilder().setOpenAnim(true).setUrl("https://m.youtube.com/channel/UC-9-kyTW8ZkZNDHQJ6FgpwQ").build();
    Intent intent = new Intent(activity, WebActivity.class);
    intent.putExtra("intentData", bundle);
    activity.startActivity(intent);
  }
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DebugLog.logError("ccx oncreate");

    Intent intent = getIntent();
    // When the extra is missing, url, params and openAnim keep their field defaults (null, null
    // and false), unlike the builder, whose openAnim defaults to true.
    Bundle data = intent.getBundleExtra("intentData");

    if (data != null) {
      url = data.getString("url");
      // The stored value must be a String-to-String HashMap or null, otherwise this cast fails.
      params = (HashMap<String,String>) data.getSerializable("params");
      openAnim = data.getBoolean("openAnim", true);
    }
    // The layout must be set before initViews looks up its views.
    setContentView(R.layout.youtube_webview);

    initViews();
  }

  /**
   * Order matters: the views are found before configureWebView attaches the clients that use them,
   * and the URL loads last, once every client and setting is in place.
   */
  public void initViews() {
    titleBar = findViewById(R.id.title_bar);
    titleBar.setBackgroundColor(ThemeUtils.getThemeColor(this));
    titleView = (TextView) findViewById(R.id.tv_title);
    // This cast needs the title bar's parent layout to supply margin-capable layout params.
    titleBarParams = (ViewGroup.MarginLayoutParams) titleBar.getLayoutParams();
    findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(this));
    webView = (VideoEnabledWebView) findViewById(R.id.webView);
    webView.setOnScrollListener(new ActivityScrollListener());
    progressBar = (MyHorizontalProgressBar) findViewById(com.google.android.gms.R.id.progressBar);
    // Matches the 0 to 100 range the WebView reports in onProgressChanged, so progress maps
    // straight to percent.
    progressBar.setMaxValue(100);
    configureWebView();
    loadInitialUrl();
  }

  private void loadInitialUrl() {
    // Non-empty params switch to a form POST; null or empty params use a plain GET.
    if (params != null && params.size() > 0) {
      postUrl(url, params);
    } else {
      loadUrl(url);
    }
  }

  protected void loadUrl(String url) {
    webView.loadUrl(url);
    DebugLog.logDebug(TAG, "url:" + url);
  }

  /**
   * Builds key=value& pairs with values URL-encoded as UTF-8 and keys as given, e.g. {q: "a b"}
   * gives "q=a+b&" with the trailing ampersand kept; pair order follows the map's iteration order.
   */
  protected void postUrl(String url, HashMap<String,String> params) {
    if (params != null && params.size() > 0) {
      StringBuilder paramsBuilder = new StringBuilder();
      try {
        Set<String> keys = params.keySet();
        for (String key : keys) {
          paramsBuilder.append(key).append("=").append(URLEncoder.encode(params.get(key), "UTF-8")).append("&");
        }
        webView.postUrl(url, paramsBuilder.toString().getBytes());
      } catch (UnsupportedEncodingException e) {
        DebugLog.logError(TAG, "get url error :" + e.getMessage());
      }
    }
  }

  /**
   * Empty hooks for subclasses; configureWebView calls onSettingsApplied and then onViewReady
   * after all settings are applied.
   */
  protected void onSettingsApplied() {
  }

  protected void onViewReady() {
  }

  /**
   * Returning false lets the WebView load every link itself; a subclass returns true for URLs it
   * handles.
   */
  protected boolean shouldOverrideUrl(WebView view, String url) {
    return false;
  }

  protected void onPageStart(WebView view, String url, Bitmap favicon) {

  }

  /**
   * succeeded is false when an error was reported between this page's start and its finish.
   */
  protected void onPageEnd(WebView view, String url, boolean succeeded) {

  }

  @SuppressLint("SetJavaScriptEnabled")
  private void configureWebView() {
    webView.setVerticalScrollBarEnabled(true);
    webView.setHorizontalScrollBarEnabled(false);
    webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
    // Clients are attached before the settings; createChromeClient also keeps the chrome client in
    // a field.
    webView.setWebViewClient(createWebViewClient());
    webView.setWebChromeClient(createChromeClient());
    WebSettings settings = webView.getSettings();
    settings.setUseWideViewPort(true);
    settings.setDomStorageEnabled(true);
    settings.setJavaScriptEnabled(true);
    settings.setSupportZoom(false);
    settings.setBuiltInZoomControls(true);
    settings.setDisplayZoomControls(false);
    settings.setUseWideViewPort(true);
    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    settings.setLoadWithOverviewMode(true);
    settings.setLoadsImagesAutomatically(true);
    // Mixed content is also allowed here in compatibility mode, which needs the same API level.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Third-party cookies can only be enabled per WebView from API 21.
      settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
      CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }
    // On API 11 through 16, three named JavaScript interfaces are removed; any failure is logged
    // and configuration goes on.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
      try {
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
      } catch (Throwable e) {
        DebugLog.logError(TAG, e.getMessage());
      }
    }
    onSettingsApplied();
    onViewReady();
  }

  protected WebViewClient createWebViewClient() {
    return new WebPageClient();
  }

  protected WebChromeClient createChromeClient() {
    // The activity is passed both as the owner, for titles and progress, and as the context for
    // fullscreen handling.
    chromeClient = new WebActivityChromeClient(this, this, webView);
    return chromeClient;
  }

  protected void onPageProgress(WebView view, int newProgress) {
    progressBar.setProgress(newProgress);
  }

  /**
   * Goes back through web history first and closes the activity only when there is no earlier
   * page.
   */
  public void goBack() {
    if(webView.canGoBack()){
      webView.goBack();
    }else{
      finish();
    }
  }

  protected void onLoadError() {

  }

  @Override
  public void onDestroy() {
    // Cancelled first so its update listener stops touching the title bar during teardown.
    if (animator != null) {
      animator.cancel();
    }
    destroyWebView();
    super.onDestroy();
  }

  /**
   * Takes the WebView out of its parent before destroying it, then stops loading, turns off
   * JavaScript and clears history and content; errors from destroy are logged, not thrown.
   */
  public void destroyWebView() {
    if (webView != null) {
      ViewParent parent = webView.getParent();
      if (parent != null) {
        ((ViewGroup) parent).removeView(webView);
      }
      webView.stopLoading();
      webView.getSettings().setJavaScriptEnabled(false);
      webView.clearHistory();
      webView.clearView();
      webView.removeAllViews();
      try {
        webView.destroy();
      } catch (Throwable e) {
        DebugLog.logError(TAG, e.getMessage());
      }
    }
  }

  @Override
  public void onBackPressed() {
    goBack();
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (webView != null) {
      // pauseTimers pauses JavaScript timers for every WebView in the process, not just this one.
      webView.pauseTimers();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        webView.onPause();
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (webView != null) {
      // Resume reverses the pause: first the view, then the timers shared by all WebViews.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        webView.onResume();
      }
      webView.resumeTimers();
    }
  }

  private void animateTopMargin(float... values) {
    if (animator != null) {
      animator.cancel();
    }
    animator = ValueAnimator.ofFloat(values);
    // Each slide lasts 300 ms; the update listener writes every frame into titleBarParams.
    animator.setDuration(300L);
    animator.addUpdateListener(new TopMarginUpdateListener(this));
    animator.start();
  }

  /**
   * A direction of -1 hides the bar and 1 shows it; repeating the current state or passing 0 does
   * nothing. The start is the current margin, so reversing mid-slide continues from where the bar
   * is, e.g. with height 120 a hide goes from 0 to -120.
   */
  public void toggleTitleBar(int direction) {
    //get titleBar height
    if (titleBarHeight == 0) {
      titleBarHeight = titleBar.getHeight();
    }
    if (!titleBarHidden && direction == -1) {
      titleBarHidden = true;
      animateTopMargin(titleBarParams.topMargin, -titleBarHeight);
    } else if (titleBarHidden && direction == 1) {
      titleBarHidden = false;
      animateTopMargin(titleBarParams.topMargin, 0);
    }
  }

  /**
   * Builds the Bundle that WebActivity reads under intentData; openAnim defaults to true.
   */
  public static class WebBundleBuilder {
    private String url;
    private HashMap<String,String> params;
    private boolean openAnim = true;

    public WebBundleBuilder setUrl(String url) {
      this.url = url;
      return this;
    }

    public WebBundleBuilder setOpenAnim(boolean openAnim) {
      this.openAnim = openAnim;
      return this;
    }

    public Bundle build() {
      Bundle bundle = new Bundle();
      bundle.putString("url", url);
      bundle.putSerializable("params", this.params);
      bundle.putBoolean("independent", false);
      bundle.putBoolean("openAnim", openAnim);
      return bundle;
    }
  }
  /**
   * succeeded is set true at each page start and false on any reported error, so onPageFinished
   * can hide the WebView after a failed load.
   */
  protected class WebPageClient extends WebViewClient {

    private boolean succeeded;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      DebugLog.logDebug(TAG, "shouldOverrideUrlLoading url:" + url);
      return shouldOverrideUrl(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      succeeded = true;
      webView.setVisibility(View.VISIBLE);
      // Shown again for each new page and hidden when the page finishes.
      progressBar.setVisibility(View.VISIBLE);
      onPageStart(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      progressBar.setVisibility(View.GONE);
      DebugLog.logError(TAG, "onPageFinished:" + url);
      if (!succeeded) {
        webView.setVisibility(View.GONE);
      }
      onPageEnd(view, url, succeeded);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      succeeded = false;
      onLoadError();
      DebugLog.logError(TAG, "onReceivedError:" + failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      DebugLog.logError(TAG, "onReceivedError:" + error);
      // Every SSL error is cancelled here, so pages with certificate problems do not load.
      handler.cancel();
    }
  }

  /**
   * Only direction reports are acted on; the other scroll callbacks are empty.
   */
  private class ActivityScrollListener implements ObservableWebView.OnScrollListener {

    @Override
    public void onScrollToTop() {

    }

    @Override
    public void onScrolled(int oldTop, int top, int direction) {

    }

    @Override
    public void onScrollToBottom() {

    }

    @Override
    public void onScrollDirection(int direction) {
      // The title bar slides only when the launch bundle turned openAnim on.
      if (openAnim) {
        toggleTitleBar(direction);
      }
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }
}
