/*
 * Shows the stored AdMob ad after its delay, then clears it so that it is used only once.
 */
package com.renbevo.freemusic.ads;

class DelayedShowRunnable implements Runnable {
	
	final AdManager manager;
	
	DelayedShowRunnable(AdManager m){
		manager = m;
	}

	@Override
	public void run() {
		manager.showAdMob(manager.loadedAd);
        manager.loadedAd = null;
	}
}
