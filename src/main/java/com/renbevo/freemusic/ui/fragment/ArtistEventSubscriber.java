package com.renbevo.freemusic.ui.fragment;

import com.renbevo.freemusic.event.LoadEvent;

/**
 * Reloads artists with the fragment's current load argument on each LoadEvent.
 */
class ArtistEventSubscriber implements rx.functions.Action1 {
  final ArtistFragment fragment;

  ArtistEventSubscriber(ArtistFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object t) {
    // The event is cast to LoadEvent before it is passed on.
    onEvent((LoadEvent) t);
  }

  /**
   * Reloads the data through the presenter after a load event.
   *
   * @param loadEvent event
   */
  public void onEvent(LoadEvent loadEvent) {
    fragment.presenter.load(fragment.loadArgument);
  }
}
