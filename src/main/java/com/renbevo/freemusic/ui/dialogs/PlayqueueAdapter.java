/*
 * RecyclerView adapter for the play queue dialog that shows each song's title and artist. Its own
 * copy of the songs stays in the same order as PlaylistManager's queue, so a row position doubles
 * as the queue index both for removing an entry and for starting playback there.
 */
package com.renbevo.freemusic.ui.dialogs;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renbevo.freemusic.PlaylistManager;
import com.renbevo.freemusic.mvp.model.Song;
import com.renbevo.freemusic.util.MusicUtils;
import com.tubelistening.freemusic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the queue's songs in queue order; a row's position is its queue index.
 */
class PlayqueueAdapter extends RecyclerView.Adapter<PlayqueueAdapter.QueueItemHolder> {

    final PlayqueueDialog dialog;
    private List<Song> songs = new ArrayList<>();

    PlayqueueAdapter(PlayqueueDialog dialog) {
        this.dialog = dialog;
    }

    void setSongs(List<Song> songs) {
        // Copying the list means removals here leave the caller's list alone and later changes
        // there don't reach the adapter.
        this.songs = new ArrayList<>(songs);
        notifyDataSetChanged();
    }

    @Override
    public QueueItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QueueItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playqueue, parent, false));
    }

    @Override
    public void onBindViewHolder(QueueItemHolder holder, int position) {
        Song song = songs.get(position);
        holder.titleView.setText(song.title);
        holder.artistView.setText(song.artistName);
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    class QueueItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final TextView titleView;
        final TextView artistView;

        QueueItemHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.text_queue_title);
            artistView = (TextView) view.findViewById(R.id.text_queue_artist);
            view.setOnClickListener(this);
            // The row and its remove button share this listener; onClick tells them apart by view
            // id.
            view.findViewById(R.id.remove_from_queue).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (view.getId() == R.id.remove_from_queue) {
                // The queue entry and the local row go at the same index to keep positions
                // matching. For example, removing index 2 of 5 moves the later rows to 2 and 3 in
                // both.
                PlaylistManager.removeFromQueueAt(position);
                songs.remove(position);
                notifyItemRemoved(position);
            } else {
                // A row tap plays the whole current queue starting at this position.
                PlaylistManager.playAll(dialog.getActivity(), PlaylistManager.getQueue(), position, -1L, MusicUtils.IdType.NA, false);
            }
        }
    }
}
