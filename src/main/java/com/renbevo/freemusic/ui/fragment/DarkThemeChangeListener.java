/*
 * Handles a change to the dark theme preference in ThemeSettingsFragment. It calls the theme
 * engine with the light_theme and dark_theme keys, then recreates the activity.
 */
package com.renbevo.freemusic.ui.fragment;

import android.preference.Preference;

class DarkThemeChangeListener implements Preference.OnPreferenceChangeListener{
  final ThemeSettingsFragment fragment;

  DarkThemeChangeListener(ThemeSettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onPreferenceChange(Preference preference, Object newValue) {
    com.afollestad.appthemeengine.g.a(fragment.getActivity(), "light_theme");
    com.afollestad.appthemeengine.g.a(fragment.getActivity(), "dark_theme");

    // Recreating the activity runs its creation again, so the views are rebuilt under the current
    // settings.
    fragment.getActivity().recreate();
    // Returning true lets the preference keep the new value.
    return true;
  }
}
