/*
 * Error callback for AlbumFragment streams that casts the value to Throwable and drops it, so the
 * fragment keeps its current state.
 */
package com.renbevo.freemusic.ui.fragment;

class AlbumErrorSubscriber implements rx.functions.Action1 {
  final AlbumFragment fragment;

  AlbumErrorSubscriber(AlbumFragment fragment) {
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
