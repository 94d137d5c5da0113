/*
 * Error callback for SongsFragment fetch streams that casts the emitted value to Throwable and
 * discards it, leaving the fragment unchanged.
 */
package com.renbevo.freemusic.ui.fragment;

class SongsFetchErrorSubscriber implements rx.functions.Action1 {
  final SongsFragment fragment;

  SongsFetchErrorSubscriber(SongsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object t) {
    onFetchError((Throwable) t);
  }

  /**
   * Ignores the error.
   *
   * @param throwable throwable
   */
  public void onFetchError(Throwable throwable) {
  }
}
