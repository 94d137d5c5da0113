package com.renbevo.freemusic.ui.fragment;

import com.renbevo.freemusic.event.RefreshEvent;

/**
 * Reloads the albums through the presenter each time a refresh event arrives.
 */
class AlbumRefreshSubscriber implements rx.functions.Action1 {
  final AlbumFragment fragment;

  AlbumRefreshSubscriber(AlbumFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object t) {
    // Any event that is not a RefreshEvent fails here with a ClassCastException.
    onRefreshEvent((RefreshEvent) t);
  }

  /**
   * Reloads the data through the presenter after a refresh event.
   *
   * @param refreshEvent refresh event
   */
  public void onRefreshEvent(RefreshEvent refreshEvent) {
    fragment.presenter.load(fragment.loadArgument);
  }
}
