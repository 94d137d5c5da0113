/*
 * Robolectric tests of the ad chain, run through AppStart. backAndForth marks the app's process as
 * cached while the activity stops and as foreground before it restarts. The tests then read the
 * messages logged under the "Ads" tag and check whether the adProgressWheel view is present.
 * JustInstalled swaps in an application whose install is one minute old and whose second-ad delay
 * is 60 minutes. A separate test builds NativeAdView from an overridden NativeAd and from null.
 */
package com.renbevo.freemusic;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.renbevo.freemusic.ads.NativeAdView;
import com.renbevo.freemusic.ui.activity.MainActivity;
import com.renbevo.freemusic.util.AppPreferences;
import com.tubelistening.freemusic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** The app as first started a minute after its install, with ads due an hour after it. */
    public static class JustInstalled extends AppApplication {
        @Override
        public void onCreate() {
            try {
                // A new process has no settings object yet; an earlier test's would read its own file.
                Field settings = AppPreferences.class.getDeclaredField("instance");
                settings.setAccessible(true);
                settings.set(null, null);
            } catch (ReflectiveOperationException e) {
                // A missing field fails the test at once rather than letting it run with the
                // earlier settings object.
                throw new AssertionError(e);
            }
            // Robolectric's package info for this app gets a first install time 60000 ms, one
            // minute, before now.
            shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName()).firstInstallTime = System.currentTimeMillis() - 60000;
            // Both the install time and the delay preference are set before super.onCreate, so the
            // app already sees them when it starts.
            android.preference.PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putInt(AppPreferences.SECOND_AD_DELAY_MINUTES, 60).commit();
            super.onCreate();
        }
    }

    /** Sends the app to the background and brings it back, with the log cleared in between. */
    static void backAndForth(ActivityController<MainActivity> controller) {
        // The only running process reported has this app's package name; flipping its importance
        // lets anything that reads the running processes see the app in the background while
        // stopped and in the foreground on restart.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
        controller.pause().stop();
        // Clearing the log between stop and restart leaves only the messages logged by the return
        // to the foreground.
        ShadowLog.clear();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        controller.restart().resume();
    }

    /**
     * Collects the message text of each log entry under the "Ads" tag, in logged order.
     */
    static List<String> adLogs() {
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            logs.add(item.msg);
        }
        return logs;
    }

    /**
     * True while a view with id adProgressWheel is in the activity's hierarchy.
     */
    static boolean loadingShown(Activity activity) {
        return activity.findViewById(R.id.adProgressWheel) != null;
    }

    @Test
    public void returnToForegroundRunsTheAdChain() throws Exception {
        ActivityController<MainActivity> controller = AppStart.start();
        // The loading view is absent after a plain start, so its later presence comes from the
        // return to the foreground.
        assertFalse(loadingShown(controller.get()));
        backAndForth(controller);
        assertTrue(loadingShown(controller.get()));
        // Right after the resume only the first AdMob unit has reported no fill; the others report
        // once the looper idles, in the order AdMob 1, 2 and 3, then Audience Network, and the
        // loading view is then gone.
        assertEquals(Collections.singletonList("AdMob YOUR_ADMOB_UNIT_ID_1: no fill"), adLogs());
        AppStart.idle();
        assertEquals(Arrays.asList("AdMob YOUR_ADMOB_UNIT_ID_1: no fill", "AdMob YOUR_ADMOB_UNIT_ID_2: no fill",
                "AdMob YOUR_ADMOB_UNIT_ID_3: no fill", "Audience Network YOUR_FACEBOOK_PLACEMENT_ID: no fill"), adLogs());
        assertFalse(loadingShown(controller.get()));
    }

    @Test
    @Config(application = JustInstalled.class)
    public void noAdBeforeTheDelay() throws Exception {
        ActivityController<MainActivity> controller = AppStart.start();
        backAndForth(controller);
        AppStart.idle();
        // With the install one minute old and a 60-minute delay, the return logs nothing under
        // "Ads" and shows no loading view.
        assertEquals(Collections.emptyList(), adLogs());
        assertFalse(loadingShown(controller.get()));
    }

    @Test
    public void nativeAdViewShowsTheAdOrTheFallback() throws Exception {
        Activity activity = AppStart.start().get();
        // The anonymous NativeAd overrides only the title and the call to action, the two texts
        // the view is checked for.
        NativeAdView ad = new NativeAdView(activity, new NativeAd(activity, "native") {
            @Override
            public String getAdTitle() {
                return "Hear more";
            }

            @Override
            public String getAdCallToAction() {
                return "Install";
            }
        });
        assertEquals("Hear more", ((TextView) ad.findViewById(R.id.title)).getText().toString());
        assertEquals("Install", ((Button) ad.findViewById(R.id.cta)).getText().toString());
        // A null ad gives the texts of the ad_fallback_title and ad_fallback_cta strings.
        NativeAdView fallback = new NativeAdView(activity, null);
        assertEquals(activity.getString(R.string.ad_fallback_title), ((TextView) fallback.findViewById(R.id.title)).getText().toString());
        assertEquals(activity.getString(R.string.ad_fallback_cta), ((Button) fallback.findViewById(R.id.cta)).getText().toString());
    }
}
