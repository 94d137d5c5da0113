/*
 * Error callback for ArtistMusicFragment streams that casts the emitted value to Throwable and
 * discards it, so the fragment keeps its current state.
 */
package com.renbevo.freemusic.ui.fragment;

class ArtistMusicErrorSubscriber implements rx.functions.Action1 {
  final ArtistMusicFragment fragment;

  ArtistMusicErrorSubscriber(ArtistMusicFragment fragment) {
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
