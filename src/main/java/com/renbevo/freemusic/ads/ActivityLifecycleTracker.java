/*
 * Keeps the ad manager's current activity, foreground and excluded-activity flags in step with the
 * app's activity lifecycle. Start records whether the incoming activity is excluded, resume shows
 * an ad on each return to the foreground, and stop clears the foreground flag once the process is
 * no longer foreground.
 */
package com.renbevo.freemusic.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
	
	final AdManager manager;
	
	ActivityLifecycleTracker(AdManager m){
		manager = m;
	}
	
	@Override
	public void onActivityCreated(Activity activity, Bundle bundle) {
		
	}

	@Override
	public void onActivityStarted(Activity activity) {
		// Matched by fully qualified class name, so excludedActivities must hold names in the form
		// getClass().getName() returns.
		if(manager.excludedActivities.contains(activity.getClass().getName())){
			manager.onExcludedActivity = true;
		} else {
			manager.onExcludedActivity = false;
		}
	}

	@Override
	public void onActivityResumed(Activity activity) {
		manager.hideLoadingView();
		// The loading view attaches to the activity resumed last, not to one left behind.
		manager.activity = activity;
		if(!manager.inForeground){
			manager.inForeground = true;
			if(!manager.onExcludedActivity && !manager.adShowing){
				// A set skipNextResume suppresses exactly one return to the foreground and is then
				// cleared.
				if(manager.skipNextResume) manager.skipNextResume = false;
				else manager.showAd(); 
			}
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {
		
	}

	@Override
	public void onActivityStopped(Activity activity) {
		if(!manager.isAppInForeground()) manager.inForeground = false;
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
		
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		
	}
}
