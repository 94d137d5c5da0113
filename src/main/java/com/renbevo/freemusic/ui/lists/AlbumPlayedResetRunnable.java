/*
 * Delayed follow-up to AlbumPlayRunnable that moves the outer adapter's playing highlight to this
 * holder's row.
 */
package com.renbevo.freemusic.ui.lists;

class AlbumPlayedResetRunnable implements Runnable {

   final AlbumPlayRunnable parent;

   AlbumPlayedResetRunnable(AlbumPlayRunnable parent) {
      this.parent = parent;
   }

   @Override
   public void run() {
      // The old row is notified before playingPosition is overwritten; in the other order the
      // previous highlight would never be redrawn.
      this.parent.holder.outer.notifyItemChanged(this.parent.holder.outer.playingPosition);
      this.parent.holder.outer.notifyItemChanged(this.parent.holder.getAdapterPosition());
      this.parent.holder.outer.playingPosition = this.parent.holder.getAdapterPosition();
   }
}
