package com.renbevo.freemusic.util;

import android.graphics.Color;
import android.support.v7.graphics.Palette;

/**
 * Colours taken from artwork palettes.
 */
public class ColorUtil {

    /**
     * The vibrant swatch, else the muted one, else the dominant one; null when the palette has none.
     */
    public static Palette.Swatch getSwatch(Palette palette) {
        if (palette.getVibrantSwatch() != null) {
            return palette.getVibrantSwatch();
        }
        if (palette.getMutedSwatch() != null) {
            return palette.getMutedSwatch();
        }
        return palette.getDominantSwatch();
    }

    /**
     * The colour darkened for the status bar.
     */
    public static int getStatusBarColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Scales brightness to 80%: a value of 0.5 becomes 0.4. Hue, saturation and alpha stay the
        // same.
        hsv[2] *= 0.8f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
