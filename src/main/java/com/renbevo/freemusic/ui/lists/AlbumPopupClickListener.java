/*
 * Click handler for an album row's overflow button: it builds a popup menu anchored on the tapped
 * view, binds it to the album now at the holder's position and shows the album menu.
 */
package com.renbevo.freemusic.ui.lists;

import android.view.View;
import android.widget.PopupMenu;

import com.renbevo.freemusic.mvp.model.Album;
import com.tubelistening.freemusic.R;

class AlbumPopupClickListener implements View.OnClickListener {

   final AlbumListAdapter adapter;
   final AlbumListAdapter.AlbumViewHolder holder;
   final int position;


   AlbumPopupClickListener(AlbumListAdapter adapter, AlbumListAdapter.AlbumViewHolder holder, int position) {
      this.adapter = adapter;
      this.holder = holder;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      PopupMenu menu = new PopupMenu(this.adapter.activity, view);
      // The album is looked up at the holder's current adapter position when tapped.
      int adapterPosition = this.holder.getAdapterPosition();
      Album album = this.adapter.albums.get(adapterPosition);
      // The Album object itself is handed over, so the menu actions keep targeting it even if the
      // list shifts while the menu is open.
      menu.setOnMenuItemClickListener(new AlbumPopupMenuListener(this, album));
      menu.inflate(R.menu.popup_album);
      menu.show();
   }
}
