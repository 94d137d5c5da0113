/*
 * A Glide target for an artist row's art. On success it shows the bitmap and, when the row has a
 * footer, colours that footer and its three labels from the bitmap's dominant swatch. On failure
 * it shows the error drawable.
 */
package com.renbevo.freemusic.ui.lists;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.graphics.Palette;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Puts a grid row's artist art in place and tints the row's footer with the art's main colour.
 */
class ArtistGridArtTarget extends SimpleTarget<Bitmap> {

   final ArtistListAdapter adapter;
   final ArtistListAdapter.ArtistViewHolder holder;

   ArtistGridArtTarget(ArtistListAdapter adapter, ArtistListAdapter.ArtistViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
      this.holder.imageView.setImageBitmap(bitmap);
      // Generated on the calling thread from the whole bitmap. It is null when the palette finds
      // no colour, and then only the image changes.
      Palette.Swatch swatch = Palette.from(bitmap).generate().getDominantSwatch();
      if (swatch != null && this.holder.footerView != null) {
         this.holder.footerView.setBackgroundColor(swatch.getRgb());
         this.holder.nameView.setTextColor(swatch.getTitleTextColor());
         this.holder.albumCountView.setTextColor(swatch.getBodyTextColor());
         this.holder.songCountView.setTextColor(swatch.getBodyTextColor());
      }
   }

   @Override
   public void onLoadFailed(Exception e, Drawable errorDrawable) {
      // errorDrawable may be null, which leaves the image empty.
      this.holder.imageView.setImageDrawable(errorDrawable);
   }
}
