/*
 * Delayed task that casts the loaded Facebook ad to an interstitial and passes it to the manager's
 * checked show method.
 */
package com.renbevo.freemusic.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;

class FacebookLoadedRunnable implements Runnable {
    	
    final FacebookListener listener;
    final Ad ad;
    
    FacebookLoadedRunnable(FacebookListener l, Ad a){
    	listener = l;
       	ad = a;
    }
	
	@Override
	public void run() {
		listener.manager.showFacebookAd((InterstitialAd) ad);
	}
    
}
