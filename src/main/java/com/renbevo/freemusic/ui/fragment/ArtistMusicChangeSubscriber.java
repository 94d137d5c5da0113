/*
 * Receives item-change events for ArtistMusicFragment and refreshes its list by notifying the
 * fragment's adapter that the whole data set changed.
 */
package com.renbevo.freemusic.ui.fragment;

import com.renbevo.freemusic.event.ItemChangeEvent;

class ArtistMusicChangeSubscriber implements rx.functions.Action1 {
  final ArtistMusicFragment fragment;

  ArtistMusicChangeSubscriber(ArtistMusicFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object t) {
    // If the emitted object is not an ItemChangeEvent, this cast throws ClassCastException.
    onItemsChanged((ItemChangeEvent) t);
  }

  /**
   * Notify set has changed.
   *
   * @param streamItemChangeEvent streamItemChangeEvent
   */
  public void onItemsChanged(ItemChangeEvent streamItemChangeEvent) {
    fragment.adapter.notifyDataSetChanged();
  }
}
