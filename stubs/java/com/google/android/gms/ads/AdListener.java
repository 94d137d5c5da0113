// Stand-in for the AdMob SDK class of this name (Google Mobile Ads), which is not rebuilt here.
package com.google.android.gms.ads;

/**
 * Ad events; like the SDK's, each callback does nothing until overridden.
 */
public abstract class AdListener {

    public void onAdLoaded() {}

    public void onAdFailedToLoad(int errorCode) {}

    public void onAdOpened() {}

    public void onAdClosed() {}

    public void onAdLeftApplication() {}
}
