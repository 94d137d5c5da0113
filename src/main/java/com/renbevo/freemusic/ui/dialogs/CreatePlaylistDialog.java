/*
 * Fragment that shows a MaterialDialog asking for a playlist name. Its factory methods store the
 * ids of the songs to add under the "songs" argument. CreatePlaylistCallback reads that argument
 * when the name is submitted.
 */
package com.renbevo.freemusic.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renbevo.freemusic.mvp.model.Song;
import com.tubelistening.freemusic.R;

public class CreatePlaylistDialog extends DialogFragment {

    public static CreatePlaylistDialog newInstance() {
        return newInstanceForSong(null);
    }

    public static CreatePlaylistDialog newInstanceForSong(Song song) {
        // A null song becomes an empty array rather than null, so newInstance() stores new
        // long[0].
        return newInstanceForSongIds(song == null ? new long[0] : new long[]{song.id});
    }

    public static CreatePlaylistDialog newInstanceForSongIds(long[] songIds) {
        final CreatePlaylistDialog dialog = new CreatePlaylistDialog();
        final Bundle args = new Bundle();
        args.putLongArray("songs", songIds);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new MaterialDialog.Builder(getActivity())
                .title(R.string.create_new_playlist)
                .positiveText(R.string.create)
                .negativeText(R.string.cancel)
                .input(getString(R.string.playlist_name), "", false, new CreatePlaylistCallback(this))
                .inputRange(1, -1)
                .build();
    }
}
