package com.renbevo.freemusic.ui.fragment;

import com.renbevo.freemusic.event.LoadEvent;

/**
 * Reloads songs with the fragment's current load argument on each load event.
 */
class SongsLoadSubscriber implements rx.functions.Action1 {
  final SongsFragment fragment;

  SongsLoadSubscriber(SongsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object a) {
    // The event is cast to LoadEvent before it is passed on.
    onLoadEvent((LoadEvent) a);
  }

  /**
   * Reloads the data through the presenter after a load event.
   * @param loadEvent load event
   */
  public void onLoadEvent(LoadEvent loadEvent) {
    fragment.presenter.load(fragment.loadArgument);
  }
}
