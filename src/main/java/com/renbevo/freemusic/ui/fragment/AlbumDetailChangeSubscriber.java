/*
 * Receives item-change events for AlbumDetailFragment and redraws its list by telling the
 * fragment's adapter that its whole data set changed.
 */
package com.renbevo.freemusic.ui.fragment;

import com.renbevo.freemusic.event.ItemChangeEvent;

class AlbumDetailChangeSubscriber implements rx.functions.Action1 {
  final AlbumDetailFragment fragment;

  AlbumDetailChangeSubscriber(AlbumDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object t) {
    // The cast throws ClassCastException if the stream emits anything other than an
    // ItemChangeEvent.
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
