/*
 * Handles the name typed into the create-playlist dialog. It creates a playlist with that name and
 * adds any song ids from the fragment arguments. It shows a toast when a playlist is created
 * without songs, or when creation fails. After any successful creation it posts a
 * PlaylistChangedEvent.
 */
package com.renbevo.freemusic.ui.dialogs;

import android.support.annotation.NonNull;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renbevo.freemusic.EventBus;
import com.renbevo.freemusic.PlaylistManager;
import com.renbevo.freemusic.event.PlaylistChangedEvent;
import com.tubelistening.freemusic.R;

class CreatePlaylistCallback implements MaterialDialog.InputCallback {

    final CreatePlaylistDialog dialog;

    CreatePlaylistCallback(CreatePlaylistDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
        // These ids come from the "songs" argument set by the CreatePlaylistDialog factory
        // methods; an empty array means there are no songs to add.
        long[] songIds =  this.dialog.getArguments().getLongArray("songs");
        long id = PlaylistManager.createPlaylist(this.dialog.getActivity(), input.toString());
        // A result of -1 from createPlaylist marks failure, and in that case no event is posted.
        if (id != -1) {
            // Add the given songs to the new playlist, if there are any
            if (songIds != null && songIds.length != 0) {
                // This branch shows no toast itself; the success message appears only when a
                // playlist is created empty.
                PlaylistManager.addToPlaylist(this.dialog.getActivity(), songIds, id);
            } else {
                Toast.makeText(this.dialog.getActivity(), R.string.create_playlist_success, Toast.LENGTH_SHORT).show();
            }
            EventBus.getInstance().post(new PlaylistChangedEvent());
        } else {
            Toast.makeText(this.dialog.getActivity(), R.string.create_playlist_fail, Toast.LENGTH_SHORT).show();
        }
    }
}
