package com.renbevo.freemusic.ui.fragment;

import com.renbevo.freemusic.event.FetchEvent;

/**
 * Despite its name, this subscriber reloads artists in response to a FetchEvent.
 */
class ArtistLoadSubscriber implements rx.functions.Action1 {
  final ArtistFragment fragment;

  ArtistLoadSubscriber(ArtistFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object t) {
    // Any event that is not a FetchEvent fails here with a ClassCastException.
    onFetchEvent((FetchEvent) t);
  }

  /**
   * Reloads the data through the presenter after a fetch event.
   *
   * @param fetchEvent fetch event
   */
  public void onFetchEvent(FetchEvent fetchEvent) {
    fragment.presenter.load(fragment.loadArgument);
  }
}
