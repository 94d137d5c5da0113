/*
 * Error callback for AlbumFragment refresh streams that casts the emitted value to Throwable and
 * discards it without touching the fragment.
 */
package com.renbevo.freemusic.ui.fragment;

class AlbumRefreshErrorSubscriber implements rx.functions.Action1 {
  final AlbumFragment fragment;

  AlbumRefreshErrorSubscriber(AlbumFragment fragment) {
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
