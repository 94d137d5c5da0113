/*
 * Error callback for AlbumDetailFragment streams that casts the emitted value to Throwable and
 * discards it, so the fragment stays as it was.
 */
package com.renbevo.freemusic.ui.fragment;

class AlbumDetailErrorSubscriber implements rx.functions.Action1 {
  final AlbumDetailFragment fragment;

  AlbumDetailErrorSubscriber(AlbumDetailFragment fragment) {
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
