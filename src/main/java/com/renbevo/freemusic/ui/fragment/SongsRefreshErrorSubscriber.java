/*
 * Error callback for SongsFragment refresh streams that casts the emitted value to Throwable and
 * ignores it, so the fragment keeps its state.
 */
package com.renbevo.freemusic.ui.fragment;

class SongsRefreshErrorSubscriber implements rx.functions.Action1 {
  final SongsFragment fragment;

  SongsRefreshErrorSubscriber(SongsFragment fragment) {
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
