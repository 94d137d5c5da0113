/*
 * Error callback for ArtistFragment streams that casts the emitted value to Throwable and ignores
 * it, leaving the fragment unchanged.
 */
package com.renbevo.freemusic.ui.fragment;

class ArtistErrorSubscriber implements rx.functions.Action1 {
  final ArtistFragment fragment;

  ArtistErrorSubscriber(ArtistFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object t) {
    onError((Throwable) t);
  }

  /**
   * Ignores the error.
   *
   * @param throwable throwable
   */
  public void onError(Throwable throwable) {
  }
}
