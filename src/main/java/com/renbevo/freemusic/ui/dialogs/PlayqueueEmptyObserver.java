/*
 * Watches the play queue's adapter and dismisses the dialog once a removal leaves it with no
 * items; other adapter changes are ignored.
 */
package com.renbevo.freemusic.ui.dialogs;

import android.support.v7.widget.RecyclerView;

class PlayqueueEmptyObserver extends RecyclerView.AdapterDataObserver {

    final PlayqueueDialog dialog;

    PlayqueueEmptyObserver(PlayqueueDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        if (dialog.adapter.getItemCount() == 0) {
            dialog.dismiss();
        }
    }
}
