/*
 * Shows the theme settings screen from the preferences XML and wires its primary color and dark
 * theme entries to listeners that hold this fragment. onViewCreated calls applyThemeColor, which
 * reads the theme key from the host SettingActivity, before it hands the view and that key to the
 * theme engine. PrimaryColorClickListener reads themeKey from here at click time, so the view must
 * be created before any click.
 */
package com.renbevo.freemusic.ui.fragment;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.View;

import com.afollestad.appthemeengine.prefs.ATEColorPreference;
import com.renbevo.freemusic.ui.activity.SettingActivity;
import com.renbevo.freemusic.util.AppPreferences;
import com.tubelistening.freemusic.R;

public class ThemeSettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener{
  /**
   * Assigned in applyThemeColor and null until onViewCreated runs.
   */
  String themeKey;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.preferences);
    // Registers this fragment for shared-preference changes, but the callback at the end of the
    // class takes no action.
    AppPreferences.getInstance(getActivity()).setOnSharedPreferenceChangeListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    applyThemeColor();
    // This call comes after applyThemeColor so themeKey is already assigned.
    com.afollestad.appthemeengine.a_2.a(view, themeKey);
  }

  public void applyThemeColor() {
    // Throws ClassCastException unless the host activity is a SettingActivity.
    themeKey = ((SettingActivity)getActivity()).getThemeKey();
    // The cast and later call need a primary_color entry of type ATEColorPreference in the
    // preferences XML.
    final ATEColorPreference primaryColorPref = (ATEColorPreference) findPreference("primary_color");
    primaryColorPref.a(com.afollestad.appthemeengine.g.c(getActivity(), themeKey), Color.BLACK);
    primaryColorPref.setOnPreferenceClickListener(
        new PrimaryColorClickListener(this));

    // dark theme
    final Preference nightModePref = findPreference("dark_theme");
    // The listener recreates the activity on each change of this preference.
    nightModePref.setOnPreferenceChangeListener(new DarkThemeChangeListener(this));
  }

  /**
   * Kept empty, so preference changes reach this fragment without effect.
   */
  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
  }
}
