// Stand-in for the AdMob SDK class of this name (Google Mobile Ads), which is not rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * No ad network exists here: every load answers "no fill" on the main looper, so no ad is ever
 * loaded or shown.
 */
public final class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "AdMob " + adUnitId + ": no fill");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    /**
     * Always false here; the SDK's turns true after a successful load.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
        Log.w("Ads", "AdMob " + adUnitId + ": show called with no ad loaded");
    }
}
