package com.afollestad.appthemeengine.prefs;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the theme engine's colour preference (the engine is not served): a preference row
 * that shows a round swatch of a colour with a border.
 */
public class ATEColorPreference extends Preference {

    private int color;
    private int border;

    public ATEColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(int color, int border) {
        this.color = color;
        this.border = border;
        notifyChanged();
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        ViewGroup frame = (ViewGroup) view.findViewById(android.R.id.widget_frame);
        frame.removeAllViews();
        frame.setVisibility(View.VISIBLE);
        float density = getContext().getResources().getDisplayMetrics().density;
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setColor(color);
        swatch.setStroke((int) density, border);
        View swatchView = new View(getContext());
        swatchView.setBackground(swatch);
        int size = (int) (32 * density);
        frame.addView(swatchView, new ViewGroup.LayoutParams(size, size));
    }
}
