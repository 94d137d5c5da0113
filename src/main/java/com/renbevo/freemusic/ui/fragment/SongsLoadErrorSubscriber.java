/*
 * Error callback for SongsFragment load streams that casts the emitted value to Throwable and
 * discards it without changing the fragment.
 */
package com.renbevo.freemusic.ui.fragment;

class SongsLoadErrorSubscriber implements rx.functions.Action1 {
  final SongsFragment fragment;

  SongsLoadErrorSubscriber(SongsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object t) {
    onLoadError((Throwable) t);
  }

  /**
   * Ignores the error.
   *
   * @param throwable throwable
   */
  public void onLoadError(Throwable throwable) {
  }
}
