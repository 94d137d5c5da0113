/*
 * Once a Palette has been generated asynchronously, applies a color from it to
 * ArtistDetailFragment's collapsing toolbar and status bar scrims.
 */
package com.renbevo.freemusic.ui.fragment;

import android.support.v7.graphics.Palette;

import com.renbevo.freemusic.util.ColorUtil;

class ArtistPaletteListener implements Palette.PaletteAsyncListener {
  final ArtistDetailFragment fragment;

  ArtistPaletteListener(ArtistDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGenerated(Palette palette) {
    Palette.Swatch swatch = ColorUtil.getSwatch(palette);
    // When ColorUtil finds no swatch, the toolbar keeps its current colors and paletteColor keeps
    // its previous value.
    if (swatch != null) {
      int newColor = swatch.getRgb();
      fragment.collapsingToolbarLayout.setContentScrimColor(newColor);
      fragment.collapsingToolbarLayout.setStatusBarScrimColor(ColorUtil.getStatusBarColor(newColor));
      // Stored on the fragment so the chosen color can be read after this callback.
      fragment.paletteColor = newColor;
    }
  }
}
