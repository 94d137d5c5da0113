/*
 * Forwards clicks on the album detail play button to AlbumDetailFragment.onFabPlayClick. The
 * debouncing base class filters rapid repeat clicks before doClick runs.
 */
package com.renbevo.freemusic.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlbumDetailFabClickListener extends DebouncingOnClickListener {
  final AlbumDetailFragment_ViewBinding binding;
  final AlbumDetailFragment fragment;

  AlbumDetailFabClickListener(AlbumDetailFragment_ViewBinding binding,
      AlbumDetailFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onFabPlayClick();
  }
}
