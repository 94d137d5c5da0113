/*
 * Error callback for ArtistFragment refresh streams that casts the emitted value to Throwable and
 * ignores it without changing the fragment.
 */
package com.renbevo.freemusic.ui.fragment;

class ArtistRefreshErrorSubscriber implements rx.functions.Action1 {
  final ArtistFragment fragment;

  ArtistRefreshErrorSubscriber(ArtistFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object t) {
    onRefreshError((Throwable) t);
  }

  /**
   * Ignores the error.
   *
   * @param throwable throwable
   */
  public void onRefreshError(Throwable throwable) {
  }
}
