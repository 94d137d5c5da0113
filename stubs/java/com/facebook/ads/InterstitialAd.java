// Stand-in for the Audience Network SDK (com.facebook.ads) class of this name, which is not rebuilt here.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * No ad network exists here: every load answers "no fill" through onError on the main looper, so
 * no ad is ever loaded or shown.
 */
public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        Log.i("Ads", "Audience Network " + placementId + ": no fill");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) adListener.onError(InterstitialAd.this, AdError.NO_FILL);
            }
        });
    }

    /**
     * Always false here; the SDK's answers whether a loaded ad was shown.
     */
    public boolean show() {
        Log.w("Ads", "Audience Network " + placementId + ": show called with no ad loaded");
        return false;
    }
}
