/*
 * Singleton that shows AdMob and Facebook interstitials over a loading overlay placed in the
 * current activity. The lifecycle tracker sets the activity and the foreground flag, showAd starts
 * a show, and the listeners and delayed runnables call back into loadAdMob, the show methods and
 * the overlay methods. The public flags are state shared by all of these, and a five-second
 * timeout abandons a show that takes too long. init must run before addAdMobUnit or any show,
 * because both use appContext and the inflated overlay.
 */
package com.renbevo.freemusic.ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.renbevo.freemusic.youtube.ProgressWheel;
import com.tubelistening.freemusic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Interstitial ad manager for AdMob and Facebook.
 * AdMob units are loaded one after another; when the
 * next unit is the last one and a Facebook fallback id
 * is set, the Facebook fallback interstitial is loaded
 * instead. When all AdMob units have failed, the
 * Facebook interstitial is loaded.
 */
public class AdManager {
	
	private static AdManager instance = null;
	
	/**
	 * Inflated once in init, then added to and removed from the content frame of whichever
	 * activity is current.
	 */
	private View loadingView = null;
	private TextView loadingTitle = null;
	private ProgressWheel progressWheel = null;
	
	Context appContext;
	Activity activity;
	private Handler handler;
	private Runnable timeoutRunnable; 

    private List<String> testDeviceIds = new ArrayList<>();
	/**
	 * Tried in the order they were added: a failed load moves to the next index, and the last unit
	 * is also retried when the Facebook fallback fails.
	 */
	List<InterstitialAd> adMobAds = new ArrayList<>();
	List<String> excludedActivities = new ArrayList<>();
	/**
	 * An AdMob ad that finished loading when it could not be shown; the next showAdWithMessage
	 * shows it instead of starting a new load.
	 */
	InterstitialAd loadedAd;
	
	public boolean inForeground = false;
	/**
	 * A finished load is acted on only while this is true; showAdWithMessage sets it, and a
	 * display or the final AdMob failure clears it.
	 */
	public boolean shouldLoad = true;
	/**
	 * Set by the timeout runnable; while it is true the show methods refuse to show, and a load
	 * that finishes keeps its ad for later.
	 */
	public boolean timeoutElapsed = false;
	public boolean loadInProgress = false;
	public boolean adsDisabled = false;
	public boolean adShowing = false;
	public boolean onExcludedActivity = false;
	/**
	 * When true, the next return to the foreground shows no ad; the tracker clears it.
	 */
	public boolean skipNextResume = false;
	
	/**
	 * The no-argument Handler binds to the looper of the thread that first calls getInstance, so
	 * that thread must have a looper, such as the main thread.
	 */
	private AdManager() {
		handler = new Handler();
		timeoutRunnable = new AdTimeoutRunnable(this);
	}
	
	public static synchronized AdManager getInstance() {
		if (instance == null) instance = new AdManager();
		return instance;
	}
	
	public AdManager init(Application app){
		appContext = app.getApplicationContext();
		app.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(AdManager.this));
		loadingView = LayoutInflater.from(appContext).inflate(R.layout.full_ad, null);
		loadingTitle = (TextView) loadingView.findViewById(R.id.title_ad_loading_1);
        progressWheel = (ProgressWheel)loadingView.findViewById(R.id.adProgressWheel);
        return this;
	}
	
	public AdManager addAdMobUnit(String adUnit){
		InterstitialAd interstitialAd = new InterstitialAd(appContext);
		interstitialAd.setAdUnitId(adUnit);
		interstitialAd.setAdListener(new AdMobListener(AdManager.this, interstitialAd));
		adMobAds.add(interstitialAd);
		return this;
	}

	/**
	 * Builds a request that lists every test device id and starts the load; the result arrives
	 * through the unit's AdMobListener.
	 */
	void loadAdMob(InterstitialAd interstitial) {
		try {
			AdRequest.Builder builder = new AdRequest.Builder();
			if(testDeviceIds != null){
				for(String s : testDeviceIds) builder.addTestDevice(s);
			}
			AdRequest adRequest = builder.build();
			interstitial.loadAd(adRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	void showAdMob(InterstitialAd interstitial){
		try{
			// Shows only if no timeout has fired, the app is in the foreground and no other ad is
			// up; otherwise nothing is shown.
			if(!timeoutElapsed && inForeground && !adShowing) interstitial.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Called by every listener when an interstitial opens: it marks an ad as up, keeps a later
	 * load from showing a second ad, and removes the overlay.
	 */
	final void onAdDisplayed(){
		adShowing = true;
		shouldLoad = false;
		loadInProgress = false;
		hideLoadingView();
	}
	
	final void onAdDismissed(){
		adShowing = false;
		loadInProgress = false;
	} 
	
	public void showLoadingView() {
		try{
			ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
			// The index check keeps the overlay from being added twice when a second request
			// arrives while it is already showing.
			if(content.indexOfChild(loadingView) < 0){
				content.addView(loadingView);
				progressWheel.startSpinning();
			}
			// A pending timeout of an earlier call is dropped, so only this request's one fires.
			handler.removeCallbacks(timeoutRunnable);
			handler.postDelayed(timeoutRunnable, 5000); //5 second timeout
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
	
	public void hideLoadingView(){
		try{
			progressWheel.stopSpinning();
			ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
			content.removeView(loadingView);
		}catch (Exception e) {
			e.printStackTrace();
		}
    }
	
	/**
	 * Show an ad without a loading message
	 */
	public void showAd(){
		showAdWithMessage(null);
	}
	
	/**
	 * Show an ad, optionally with a short message
	 * in the loading view
	 * @param message - the message to show in the loading transition
	 */
	public void showAdWithMessage(String message){
		// Re-arms the flow, so a load that finishes after this call may show and an earlier
		// timeout no longer blocks it.
		shouldLoad = true;
		timeoutElapsed = false;
		if(inForeground && !adShowing){
			showLoadingView();
			if(message != null && !"".equals(message)){
				loadingTitle.setText(message);
				loadingTitle.setVisibility(View.VISIBLE);
			} else {
				loadingTitle.setVisibility(View.GONE);
			}
			// A stored ad is shown after 800 ms so the overlay appears first; otherwise loading
			// starts at the first AdMob unit, or goes straight to Facebook when no unit was added.
			if(loadedAd != null && loadedAd.isLoaded()){ 
				new Handler().postDelayed(new DelayedShowRunnable(AdManager.this), 800);
			} else {
				loadInProgress = true;
				if(adMobAds != null && adMobAds.size() > 0 ) loadAdMob(adMobAds.get(0));
				else loadFacebookAd(appContext);
			}
		}
	}
	
	public boolean isAppInForeground() {
		// Looks for a running process whose name equals this package and whose importance is
		// foreground; a null process list counts as background.
		ActivityManager am = (ActivityManager) appContext.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String pkg = appContext.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> procs = am.getRunningAppProcesses();
        if (procs != null) {
            for (ActivityManager.RunningAppProcessInfo p : procs) {
                if (p.processName.equals(pkg) && p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
	}
	
	public void showFacebookAd(com.facebook.ads.InterstitialAd interstitial){
		try{
			if(!timeoutElapsed && inForeground && !adShowing) interstitial.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	String facebookAdId = "";
	String facebookFallbackAdId = "";
	
	public AdManager setFacebookAdId(String adId){
		facebookAdId = adId;
		return this;
	}
	
	/**
	 * Does nothing when the id is empty; FacebookListener shows the ad once it loads, and the test
	 * device ids are registered globally before each load.
	 */
	public void loadFacebookAd(Context context){
		if(facebookAdId != null && !facebookAdId.equals("")){
			if(testDeviceIds != null){
				for(String d : testDeviceIds){
					AdSettings.addTestDevice(d);
				}
			} 
			com.facebook.ads.InterstitialAd fbInterstitial = new com.facebook.ads.InterstitialAd(context, facebookAdId);
			fbInterstitial.setAdListener(new FacebookListener(AdManager.this));
			fbInterstitial.loadAd();
		}
	}
	
	/**
	 * Works like loadFacebookAd but uses the fallback id and FacebookFallbackListener, whose error
	 * path returns to the last AdMob unit.
	 */
	public void loadFacebookFallbackAd(Context context){
		if(facebookFallbackAdId != null && !facebookFallbackAdId.equals("")){
			if(testDeviceIds != null){
				for(String d : testDeviceIds){
					AdSettings.addTestDevice(d);
				}
			}
			com.facebook.ads.InterstitialAd fbInterstitial = new com.facebook.ads.InterstitialAd(context, facebookFallbackAdId);
			fbInterstitial.setAdListener(new FacebookFallbackListener(AdManager.this));
			fbInterstitial.loadAd();
		}
	}
	
}
