/*
 * Sets up process-wide state when the app starts. In order, onCreate stores itself in a static
 * instance, builds the dependency component and initialises the image loader and the permission
 * helper. It then starts a media scan, configures two theme keys and, when the ad config allows
 * it, registers ad units. getInstance returns null until onCreate has run, and isAdDelayPassed
 * depends on it. The media scan runs SongLoader's song list through SongPathMapper on the IO
 * scheduler and hands the resulting paths to MediaScanAction.
 */
package com.renbevo.freemusic;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.renbevo.freemusic.ads.AdManager;
import com.renbevo.freemusic.di.component.AppComponent;
import com.renbevo.freemusic.di.component.DaggerAppComponent;
import com.renbevo.freemusic.di.provider.AppModule;
import com.renbevo.freemusic.di.provider.NetworkModule;
import com.renbevo.freemusic.loader.SongLoader;
import com.renbevo.freemusic.permission.PermissionHelper;
import com.renbevo.freemusic.util.AdConfig;
import com.renbevo.freemusic.util.AppPreferences;
import com.renbevo.freemusic.util.AppUtils;
import com.tubelistening.freemusic.R;

/**
 * 自定义Application
 */

public class AppApplication extends MultiDexApplication {

    /**
     * Assigned once in setupComponent; getAppComponent returns null if it is called before
     * onCreate.
     */
    private AppComponent component;
    private static AppApplication instance;
    public static boolean debugEnabled = false;

    //设置默认加载的图片
    public static final DisplayImageOptions displayImageOptions = new DisplayImageOptions
            .Builder()
            .showImageOnLoading(R.drawable.album_default)
            .showImageForEmptyUri(R.drawable.album_default)
            .showImageOnFail(R.drawable.album_default)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else because isAdDelayPassed, reached through loadAds further down,
        // looks the application up through getInstance.
        instance = this;
        // Builds the Dagger component with an AppModule and a NetworkModule, each given this
        // application.
        setupComponent();
        initImageLoader();
        // Must come before scanMedia, which asks PermissionHelper whether external storage can be
        // read.
        PermissionHelper.init(this);
        scanMedia();

        applyThemes();

        // The ad settings must be loaded before isEnabled is read. Even when ads are enabled,
        // loadAds applies its own install-age check before registering any unit.
        AdConfig.load();
        if (AdConfig.isEnabled()) {
            loadAds();
        }

    }

    public static AppApplication getInstance() {
        return instance;
    }

    /**
     * Compares the time since the app was first installed with a delay stored in preferences in
     * minutes; checkSecond selects the second delay value instead of the first. Example: a delay
     * of 30 minutes becomes 30 * 60 * 1000 = 1,800,000 ms, so the result is true once 1,800,000 ms
     * or more have passed since firstInstallTime. If the package lookup fails, the method returns
     * true.
     */
    public static boolean isAdDelayPassed(boolean checkSecond) {
        AppApplication application = AppApplication.getInstance();

        try {
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            // Minutes are converted to milliseconds, and the 1000L makes the last multiplication a
            // long one.
            long delayTime = AppPreferences.getInstance(AppApplication.getInstance()).getAdDelayMinutes() * 60 * 1000L;
            if (checkSecond) {
                delayTime = AppPreferences.getInstance(AppApplication.getInstance()).getSecondAdDelayMinutes() * 60 * 1000L;
            }

            Log.d("test", "ad delay time:" + delayTime);

            // True exactly when the elapsed time is at least the delay, so an elapsed time equal
            // to the delay counts as passed.
            return !(System.currentTimeMillis() - packageInfo.firstInstallTime < delayTime);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    //load ads
    public void loadAds() {
        // Uses the second delay, so the AdMob units and the Facebook id are registered only after
        // the app has been installed for that many minutes.
        if (isAdDelayPassed(true)) {
            AdManager.getInstance().init(this)
                    .addAdMobUnit("YOUR_ADMOB_UNIT_ID_1")
                    .addAdMobUnit("YOUR_ADMOB_UNIT_ID_2")
                    .addAdMobUnit("YOUR_ADMOB_UNIT_ID_3")
                    .setFacebookAdId("YOUR_FACEBOOK_PLACEMENT_ID");
        }
    }


    private void setupComponent() {
        component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .networkModule(new NetworkModule(this))
                .build();
    }

    /**
     * ImageLoader 初始化
     */
    private void initImageLoader() {
        //配置信息
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).build();

        //2.将配置信息添加到ImageLoader中
        ImageLoader.getInstance().init(config);
    }

    public AppComponent getAppComponent() {
        return component;
    }

    private void scanMedia() {
        // From KitKat on, known songs are scanned file by file. Older releases instead get a
        // media-mounted broadcast for the whole external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Where runtime permissions apply, the scan is skipped unless read access to external
            // storage is already granted, and this class does not try again later.
            if (!AppUtils.isRuntimePermissionRequired()
                    || PermissionHelper.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // subscribeOn moves loading and path mapping onto the IO scheduler, and
                // MediaScanAction then receives all paths as one array.
                SongLoader
                        .getAllSongs(AppApplication.this)
                        .map(new SongPathMapper(AppApplication.this))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .subscribe(new MediaScanAction(AppApplication.this));
            }
        } else {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }


    }

    private void applyThemes() {
        // Each of the two keys, "light_theme" and "dark_theme", gets its style chain applied only
        // when the first call on that same key returns false.
        if (!com.afollestad.appthemeengine.a_2.a(this, "light_theme").a()) {
            com.afollestad.appthemeengine.a_2.a(this, "light_theme")
                    .a(R.style.AppThemeLight)
                    .a(false)
                    .b(true)
                    .b();
        }
        if (!com.afollestad.appthemeengine.a_2.a(this, "dark_theme").a()) {
            com.afollestad.appthemeengine.a_2.a(this, "dark_theme")
                    .a(R.style.AppThemeDark)
                    .a(false)
                    .b(true)
                    .b();
        }
    }
}
