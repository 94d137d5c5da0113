/*
 * WebView that turns scrolling into direction reports for one listener. onScrollChanged records
 * the direction of the latest vertical move and reports each move, plus reaching the bottom or the
 * top. onTouchEvent clears the direction when a touch starts and reports it once when the finger
 * lifts. Every constructor turns off over-scroll effects.
 */
package com.renbevo.freemusic.youtube.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public class ObservableWebView extends WebView {

    // last scroll direction: -1 when the content scrolled down, 1 when it scrolled up, 0 when not moved
    private int scrollDirection;
    private OnScrollListener scrollListener;

    // the listener interface
    public interface OnScrollListener {
        void onScrollDirection(int direction);

        void onScrolled(int oldTop, int top, int direction);

        void onScrollToBottom();

        void onScrollToTop();
    }

    /**
     * Builds an ObservableWebView
     */
    public ObservableWebView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        setupOverScroll();
    }

    /**
     * Builds an ObservableWebView
     */
    @SuppressWarnings("UnusedDeclaration")
    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupOverScroll();
    }

    /**
     * Builds an ObservableWebView
     */
    @SuppressWarnings("UnusedDeclaration")
    public ObservableWebView(Context context) {
        super(context);
        setupOverScroll();
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    /**
     * Disables over scroll
     */
    private void setupOverScroll() {
        // no over scroll glow
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Reports the scroll direction to the listener when the touch ends
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each gesture starts with no direction, so a touch without scrolling reports 0 unless the
        // rule below applies.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            scrollDirection = 0;
        }
        if ((this.scrollListener != null)) {
            if (event.getAction() == MotionEvent.ACTION_UP){
                // When nothing moved and the content fits within the view height plus 10 px, the
                // lift is reported as 1, which shows the title bar.
                if(scrollDirection == 0 && !hasOverflow()){
                    scrollDirection = 1;
                }
                scrollListener.onScrollDirection(scrollDirection);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if ((this.scrollListener != null)) {
            // t grows as content moves up the screen, so a larger top means scrolling down (-1);
            // an unchanged top keeps the previous direction.
            if (t - oldt > 0) {
                scrollDirection = -1;
            } else if (t - oldt < 0) {
                scrollDirection = 1;
            }
            scrollListener.onScrolled(oldt, t, scrollDirection);
            // The bottom counts as reached when the scaled content height and the visible bottom
            // edge differ by less than 1 px, e.g. content 2000 at scale 1, height 800 and scrollY
            // 1200 give 0; the top callback fires only when the bottom one did not.
            if (Math.abs(getContentHeight()*getScale() - (getHeight() + getScrollY())) < 1){
                scrollListener.onScrollToBottom();
            }else if(getScrollY() == 0){
                scrollListener.onScrollToTop();
            }
        }
    }

    public boolean hasOverflow(){
        // Content counts as overflowing only when its scaled height exceeds the view height by
        // more than 10 px.
        return getContentHeight()*getScale() - getHeight() > 10;
    }
}
