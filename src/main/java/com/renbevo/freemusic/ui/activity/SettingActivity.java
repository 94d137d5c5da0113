/*
 * Settings activity that shows ThemeSettingsFragment. When a colour is picked in its colour
 * chooser, the activity passes it as the primary colour for the current theme key and recreates
 * itself.
 */
package com.renbevo.freemusic.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.afollestad.materialdialogs.color.ColorChooserDialog;
import com.renbevo.freemusic.ui.fragment.ThemeSettingsFragment;
import com.renbevo.freemusic.util.ThemeUtils;

/**
 * Hosts the theme settings and takes the colour picked in their colour chooser.
 */
public class SettingActivity extends AppCompatActivity implements ColorChooserDialog.ColorCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        com.afollestad.appthemeengine.g.a(this, getThemeKey());
        super.onCreate(savedInstanceState);
        // Runs only on first creation, because after recreate() the framework fragment manager
        // restores the fragment.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new ThemeSettingsFragment())
                    .commit();
        }
    }

    /**
     * Read fresh from ThemeUtils on each call and never cached here.
     */
    public String getThemeKey() {
        return ThemeUtils.getThemeKey(this);
    }

    @Override
    public void onColorSelection(ColorChooserDialog dialog, int selectedColor) {
        com.afollestad.appthemeengine.a_2.a(this, getThemeKey()).primaryColor(selectedColor).b();
        // recreate() reruns onCreate, so the activity is built again after the new colour is set.
        recreate();
    }

    @Override
    public void onColorChooserDismissed(ColorChooserDialog dialog) {
    }
}
