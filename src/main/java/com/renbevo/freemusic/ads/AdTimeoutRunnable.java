/*
 * Runs when the overlay's timeout expires: it marks the request as timed out and hides the
 * overlay.
 */
package com.renbevo.freemusic.ads;

class AdTimeoutRunnable implements Runnable {
	
	final AdManager manager;
	
	AdTimeoutRunnable(AdManager m){
		manager = m;
	}
	
	@Override
	public void run() {
		manager.timeoutElapsed = true;
		manager.hideLoadingView();
	}
}
