package com.afollestad.appthemeengine;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.ContextThemeWrapper;

/**
 * Stand-in for the theme engine's apply class (the engine is not served): a(Activity, key) applies
 * a key's settings to an activity, c(Context, key) reads its primary colour.
 */
public final class g {

    /**
     * Sets the key's theme (call it before the activity's super.onCreate) and colours the bars once
     * the activity has its content.
     */
    public static void a(final Activity activity, final String key) {
        int theme = a_2.prefs(activity).getInt(key + a_2.THEME, 0);
        if (theme != 0) {
            activity.setTheme(theme);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                colorBars(activity, key);
            }
        });
    }

    static void colorBars(Activity activity, String key) {
        SharedPreferences prefs = a_2.prefs(activity);
        int color = c(activity, key);
        if (prefs.getBoolean(key + a_2.ACTION_BAR, false)) {
            android.support.v7.app.ActionBar supportBar = activity instanceof AppCompatActivity
                    ? ((AppCompatActivity) activity).getSupportActionBar() : null;
            ActionBar bar = activity.getActionBar();
            if (supportBar != null) {
                supportBar.setBackgroundDrawable(new ColorDrawable(color));
            } else if (bar != null) {
                bar.setBackgroundDrawable(new ColorDrawable(color));
            }
        }
        if (Build.VERSION.SDK_INT >= 21 && prefs.getBoolean(key + a_2.NAV_BAR, false)) {
            activity.getWindow().setNavigationBarColor(color);
        }
    }

    /**
     * The chosen primary colour of the key, else the colorPrimary of the key's theme.
     */
    public static int c(Context context, String key) {
        SharedPreferences prefs = a_2.prefs(context);
        if (prefs.contains(key + a_2.PRIMARY)) {
            return prefs.getInt(key + a_2.PRIMARY, 0);
        }
        int theme = prefs.getInt(key + a_2.THEME, 0);
        Context themed = theme != 0 ? new ContextThemeWrapper(context, theme) : context;
        TypedArray a = themed.obtainStyledAttributes(new int[]{android.support.v7.appcompat.R.attr.colorPrimary});
        int color = a.getColor(0, Color.DKGRAY);
        a.recycle();
        return color;
    }
}
