/*
 * Handles the load results of one AdMob unit: it decides whether a loaded ad is shown now or kept
 * for later, and after a failure which unit or Facebook ad to try next.
 */
package com.renbevo.freemusic.ads;

import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

class AdMobListener extends AdListener{

	final AdManager manager;
	final InterstitialAd ad;

	AdMobListener(AdManager m, InterstitialAd i){
		manager = m;
		ad = i;
	}

	@Override
	public void onAdLoaded() {
		if(manager.shouldLoad){
			// The timeout already hid the overlay, so the ad goes into loadedAd for the next show
			// request instead of appearing late.
			if(manager.timeoutElapsed){
				manager.hideLoadingView();
				manager.timeoutElapsed = false;
				manager.loadedAd = ad;
			} else {
				manager.shouldLoad = false;
				if(manager.inForeground && !manager.adShowing){
					manager.showLoadingView();
					new Handler().postDelayed(new AdMobShowRunnable(AdMobListener.this), 800);
				} else {
					manager.hideLoadingView();
					manager.loadedAd = ad;
				}
			}
		}
		manager.loadInProgress = false;
	}

	@Override public void onAdLeftApplication() {}
	@Override public void onAdOpened() { manager.onAdDisplayed(); }
	@Override public void onAdClosed() { manager.onAdDismissed(); }

	@Override
	public void onAdFailedToLoad(int errorCode) {
		if(manager.timeoutElapsed){
			manager.timeoutElapsed = false;
			manager.loadInProgress = false;
		} else {
			int position = manager.adMobAds.indexOf(ad);
			int nextPosition = position + 1;
			// With units A, B, C: if A fails, next is 1 < 2 so B loads; if B fails, next is 2, the
			// last index, so C loads, or the Facebook fallback if its id is set; if C fails, next
			// is 3, so the main Facebook ad is tried.
			if(nextPosition < manager.adMobAds.size() - 1) manager.loadAdMob(manager.adMobAds.get(nextPosition));
			else if(nextPosition == manager.adMobAds.size() - 1){
				if(manager.facebookFallbackAdId.equals("")) manager.loadAdMob(manager.adMobAds.get(nextPosition));
				else { 
					manager.hideLoadingView();
					manager.loadFacebookFallbackAd(manager.appContext);
				}
			} else {
				manager.shouldLoad = false;
				manager.loadInProgress = false;
				manager.hideLoadingView();
				if(!manager.facebookAdId.equals("")) manager.loadFacebookAd(manager.appContext);
			}
		}
	}
}
