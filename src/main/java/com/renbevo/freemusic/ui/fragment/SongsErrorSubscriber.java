/*
 * Error callback for SongsFragment streams that casts the emitted value to Throwable and drops it,
 * so the fragment keeps its state.
 */
package com.renbevo.freemusic.ui.fragment;

class SongsErrorSubscriber implements rx.functions.Action1 {
  final SongsFragment fragment;

  SongsErrorSubscriber(SongsFragment fragment) {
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
