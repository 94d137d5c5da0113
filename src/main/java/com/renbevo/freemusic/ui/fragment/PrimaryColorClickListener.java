/*
 * Opens a color chooser titled with the primary color string when the primary color preference is
 * clicked. The preselected color is the one the theme engine returns for the fragment's current
 * themeKey.
 */
package com.renbevo.freemusic.ui.fragment;

import android.preference.Preference;

import com.afollestad.materialdialogs.color.ColorChooserDialog;

import com.renbevo.freemusic.ui.activity.SettingActivity;
import com.tubelistening.freemusic.R;

class PrimaryColorClickListener implements Preference.OnPreferenceClickListener {
  final ThemeSettingsFragment fragment;

  PrimaryColorClickListener(ThemeSettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onPreferenceClick(Preference preference) {
    // The cast requires a SettingActivity host and throws ClassCastException otherwise. themeKey
    // is read at click time, so applyThemeColor must already have set it.
    new ColorChooserDialog.Builder((SettingActivity) fragment.getActivity(), R.string.primary_color)
        .preselect(com.afollestad.appthemeengine.g.c(fragment.getActivity(), fragment.themeKey))
        .show();
    // Returning true reports the click as handled.
    return true;
  }


}
