/*
 * Receives item-change events for SongsFragment and redraws its list by telling the fragment's
 * adapter that the whole data set changed.
 */
package com.renbevo.freemusic.ui.fragment;

import com.renbevo.freemusic.event.ItemChangeEvent;

class SongsChangeSubscriber implements rx.functions.Action1 {
  final SongsFragment fragment;

  SongsChangeSubscriber(SongsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object t) {
    // The cast throws ClassCastException if the emitted object is not an ItemChangeEvent.
    onItemsChanged((ItemChangeEvent) t);
  }

  /**
   * Notify set has changed.
   * @param streamItemChangeEvent streamItemChangeEvent
   */
  public void onItemsChanged(ItemChangeEvent streamItemChangeEvent) {
    fragment.adapter.notifyDataSetChanged();
  }
}
