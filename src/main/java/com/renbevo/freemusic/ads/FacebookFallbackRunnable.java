/*
 * Delayed task that casts the loaded fallback ad to a Facebook interstitial and passes it to the
 * manager's checked show method.
 */
package com.renbevo.freemusic.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;

class FacebookFallbackRunnable implements Runnable {  
	
	final FacebookFallbackListener listener;
	final Ad ad;
	
    FacebookFallbackRunnable(FacebookFallbackListener l, Ad a){
    	listener = l;
    	ad = a;
    }
    
    @Override
    public void run() {
    	listener.manager.showFacebookAd((InterstitialAd) ad);
    }
}
