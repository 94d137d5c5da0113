/*
 * Delayed task that asks the manager to show the listener's AdMob ad, subject to the manager's
 * checks.
 */
package com.renbevo.freemusic.ads;

class AdMobShowRunnable implements Runnable {
        
        final AdMobListener listener;
        
        AdMobShowRunnable(AdMobListener l){
            listener = l;
        }
        
        @Override
        public void run() {
        	listener.manager.showAdMob(listener.ad);
        }
    }
