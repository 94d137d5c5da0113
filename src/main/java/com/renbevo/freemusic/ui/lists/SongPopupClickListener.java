/*
 * Click handler for a song row's overflow button: it builds and shows the song popup menu anchored
 * on the tapped view, and hands the menu actions this listener's adapter, bind-time position and
 * holder.
 */
package com.renbevo.freemusic.ui.lists;

import android.view.View;
import android.widget.PopupMenu;

import com.tubelistening.freemusic.R;

class SongPopupClickListener implements View.OnClickListener {

   final SongListAdapter adapter;
   /**
    * Captured at bind time; the menu uses it to pick the song for most actions.
    */
   final int position;
   final SongListAdapter.SongViewHolder holder;

   SongPopupClickListener(SongListAdapter adapter, int position, SongListAdapter.SongViewHolder holder) {
      this.adapter = adapter;
      this.position = position;
      this.holder = holder;
   }

   @Override
   public void onClick(final View view) {
      PopupMenu menu = new PopupMenu(this.adapter.activity, view);
      menu.setOnMenuItemClickListener(new SongPopupMenuListener(this));
      menu.inflate(R.menu.popup_song);
      menu.show();
   }
}
