package com.renbevo.freemusic.ui.fragment;

/**
 * Drops errors from the songs fetch stream without telling the user.
 */
class SongsFetchErrorSubscriber implements e.c.b_2 {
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
