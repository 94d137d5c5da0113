/*
 * Receives the result of the Glide artwork request made by ArtistDetailFragment and passes it to
 * showArtwork, turning the error drawable into a bitmap when the load fails.
 */
package com.renbevo.freemusic.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Hands the loaded artist artwork, or the error placeholder, to the artist detail screen.
 */
class ArtistArtTarget extends SimpleTarget<Bitmap> {
  final ArtistDetailFragment fragment;

  ArtistArtTarget(ArtistDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
    // artistArt is set to null when the fragment's view is unbound, so artwork that arrives after
    // the view is gone is dropped.
    if (fragment.artistArt != null) {
      fragment.showArtwork(resource);
    }
  }

  @Override
  public void onLoadFailed(Exception e, Drawable errorDrawable) {
    if (fragment.artistArt != null) {
      fragment.showArtwork(ArtistDetailFragment.toBitmap(errorDrawable));
    }
  }
}
