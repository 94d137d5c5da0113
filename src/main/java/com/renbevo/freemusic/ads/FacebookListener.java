/*
 * Handles the main Facebook interstitial: display and dismissal go to the manager, and a loaded ad
 * is shown after 800 ms behind the overlay.
 */
package com.renbevo.freemusic.ads;

import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class FacebookListener implements InterstitialAdListener {
	
	final AdManager manager;
	
	FacebookListener(AdManager m){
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
		
	}

	@Override
	public void onAdLoaded(Ad ad) {
		manager.showLoadingView();
		new Handler().postDelayed(new FacebookLoadedRunnable(FacebookListener.this, ad), 800);
	}

	@Override public void onAdClicked(Ad ad) {}
	@Override public void onLoggingImpression(Ad ad) {}
	
}
