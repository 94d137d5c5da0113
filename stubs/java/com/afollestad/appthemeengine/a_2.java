package com.afollestad.appthemeengine;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * Stand-in for the theme engine's entry class (the engine is not served). Each theme key has its
 * own settings in shared preferences: a(Context, key) edits them, a(View, key) tints a view tree
 * with the key's primary colour.
 */
public final class a_2 {

    static final String CONFIGURED = ".configured";
    static final String THEME = ".theme";
    static final String PRIMARY = ".primary";
    static final String NAV_BAR = ".nav_bar";
    static final String ACTION_BAR = ".action_bar";

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("theme_engine", Context.MODE_PRIVATE);
    }

    public static Config a(Context context, String key) {
        return new Config(context, key);
    }

    /**
     * Tints the switches and check boxes of the tree (API 23+) now and after each layout, so rows
     * that a list adds later are tinted too.
     */
    public static void a(final View view, String key) {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        final ColorStateList tint = ColorStateList.valueOf(g.c(view.getContext(), key));
        tint(view, tint);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tint(view, tint);
            }
        });
    }

    private static void tint(View view, ColorStateList tint) {
        if (view instanceof Switch) {
            ((Switch) view).setThumbTintList(tint);
        } else if (view instanceof CompoundButton) {
            ((CompoundButton) view).setButtonTintList(tint);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                tint(group.getChildAt(i), tint);
            }
        }
    }

    /**
     * Editor of one key's settings; b() commits them and marks the key as configured.
     */
    public static final class Config {
        private final String key;
        private final SharedPreferences prefs;
        private final SharedPreferences.Editor editor;

        Config(Context context, String key) {
            this.key = key;
            prefs = prefs(context);
            editor = prefs.edit();
        }

        /** Whether the key's settings were ever committed. */
        public boolean a() {
            return prefs.getBoolean(key + CONFIGURED, false);
        }

        /** The activity theme (a style resource). */
        public Config a(int style) {
            editor.putInt(key + THEME, style);
            return this;
        }

        /** Whether the navigation bar takes the primary colour. */
        public Config a(boolean colored) {
            editor.putBoolean(key + NAV_BAR, colored);
            return this;
        }

        /** Whether the action bar takes the primary colour. */
        public Config b(boolean colored) {
            editor.putBoolean(key + ACTION_BAR, colored);
            return this;
        }

        public Config primaryColor(int color) {
            editor.putInt(key + PRIMARY, color);
            return this;
        }

        public void b() {
            editor.putBoolean(key + CONFIGURED, true).commit();
        }
    }
}
