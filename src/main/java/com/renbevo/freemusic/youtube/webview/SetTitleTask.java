/*
 * Runnable, posted to the title bar by the chrome client, that writes a received page title into
 * the activity's title text view.
 */
package com.renbevo.freemusic.youtube.webview;

class SetTitleTask implements Runnable {

    final WebActivityChromeClient chromeClient;
    final String title;

    SetTitleTask(WebActivityChromeClient chromeClient, String title) {
        this.chromeClient = chromeClient;
        this.title = title;
    }

    @Override
    public void run() {
        chromeClient.activity.titleView.setText(title);
    }
}
