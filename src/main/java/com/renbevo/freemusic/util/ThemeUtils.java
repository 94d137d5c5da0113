/*
 * Theme lookups: the key of the current theme, taken from the dark_theme setting; colours resolved
 * from theme attributes of the given context; and the album placeholder drawable. The colour
 * helpers read whatever theme the passed context carries, so an activity's own theme decides the
 * result.
 */
package com.renbevo.freemusic.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.tubelistening.freemusic.R;

/**
 * Colours and placeholders of the current theme: "dark_theme" when the dark theme is on, else
 * "light_theme".
 */
public class ThemeUtils {

    public static String getThemeKey(Context context) {
        return AppPreferences.getInstance(context).isDarkTheme() ? "dark_theme" : "light_theme";
    }

    /** The primary colour chosen for the current theme. */
    public static int getThemeColor(Activity activity) {
        return com.afollestad.appthemeengine.g.c(activity, getThemeKey(activity));
    }

    /**
     * Same attribute as getAccentColor, but any Context will do.
     */
    public static int getHighlightColor(Context context) {
        return attrColor(context, R.attr.colorAccent);
    }

    public static int getAccentColor(Activity activity) {
        return attrColor(activity, R.attr.colorAccent);
    }

    public static int getTextColor(Activity activity) {
        return attrColor(activity, android.R.attr.textColorPrimary);
    }

    /**
     * Same drawable as the album placeholder.
     */
    public static Drawable getArtistPlaceholder(Activity activity) {
        return ContextCompat.getDrawable(activity, R.drawable.album_default);
    }

    public static Drawable getAlbumPlaceholder(Activity activity) {
        return ContextCompat.getDrawable(activity, R.drawable.album_default);
    }

    private static int attrColor(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        // 0, which is fully transparent, when the theme does not define the attribute.
        int color = a.getColor(0, 0);
        // recycle returns the array for reuse, so it must not be read afterwards.
        a.recycle();
        return color;
    }
}
