/*
 * Handles the Facebook fallback interstitial: it forwards display and dismissal to the manager,
 * shows a loaded ad after 800 ms behind the overlay, and after an error loads the last AdMob unit.
 */
package com.renbevo.freemusic.ads;

import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class FacebookFallbackListener implements InterstitialAdListener {
	
    final AdManager manager;
	
	FacebookFallbackListener(AdManager m){
		manager = m;
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
		manager.onAdDisplayed();
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		manager.onAdDismissed();
	}

	@Override
	public void onError(Ad ad, AdError error) {
		// fall back to the last AdMob unit, if there is one
		try {
            // With no AdMob units the index is -1, get throws, and the empty catch leaves nothing
            // loading.
            manager.loadAdMob(manager.adMobAds.get(manager.adMobAds.size()-1));
        } catch (Exception e) {}
	}

	@Override
	public void onAdLoaded(Ad ad) {
		manager.showLoadingView();
        new Handler().postDelayed(new FacebookFallbackRunnable(FacebookFallbackListener.this, ad), 800);
	}

	@Override public void onAdClicked(Ad ad) {}
	@Override public void onLoggingImpression(Ad ad) {}
    
}
