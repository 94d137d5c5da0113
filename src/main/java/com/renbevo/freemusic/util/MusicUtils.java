/*
 * Static media helpers: album-art URIs, an add-to-playlist picker and a delete confirmation built
 * with MaterialDialog, song deletion from the media store, storage and play queue, and removal of
 * ids from the favourites and recently-played stores. The delete path runs showDeleteDialog, then
 * deleteSongs, then the caller's callback, then a RefreshEvent. The removal helpers post a
 * FetchEvent. The dialogs need an Activity, and creating a new playlist needs it to be a
 * FragmentActivity.
 */
package com.renbevo.freemusic.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renbevo.freemusic.EventBus;
import com.renbevo.freemusic.PlaylistManager;
import com.renbevo.freemusic.event.FetchEvent;
import com.renbevo.freemusic.event.RefreshEvent;
import com.renbevo.freemusic.provider.SongIdStore;
import com.renbevo.freemusic.ui.dialogs.CreatePlaylistDialog;
import com.tubelistening.freemusic.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MusicUtils {

    /**
     * What a queue was opened from; the id goes to the service.
     */
    public enum IdType {
        NA(0), Album(1);

        public final int id;

        IdType(int id) {
            this.id = id;
        }
    }

    public static Uri getAlbumArtUri(long albumId) {
        // Appends the album id as the last path segment of the external album-art URI; the id is
        // not checked against existing albums.
        return ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId);
    }

    public static boolean isLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Lists "create new playlist" and the device's playlists; the chosen one gets the songs.
     */
    public static void showAddToPlaylistDialog(final Activity activity, final long[] ids) {
        // playlistIds lags names by one, since names starts with the create-new entry.
        final List<Long> playlistIds = new ArrayList<>();
        final List<String> names = new ArrayList<>();
        names.add(activity.getString(R.string.create_new_playlist));
        // Queried on the calling thread, in the media store's default playlist order.
        Cursor cursor = activity.getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Playlists._ID, MediaStore.Audio.Playlists.NAME}, null, null,
                MediaStore.Audio.Playlists.DEFAULT_SORT_ORDER);
        // With no cursor the dialog offers only the create-new entry.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                playlistIds.add(cursor.getLong(0));
                names.add(cursor.getString(1));
            }
            cursor.close();
        }
        new MaterialDialog.Builder(activity)
                .title(R.string.menu_addto_playlist)
                .items(names)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Position 0 is create new; position 2, say, picks playlistIds.get(1), the
                        // second playlist.
                        if (position == 0) {
                            // The cast fails for an Activity that is not a FragmentActivity.
                            CreatePlaylistDialog.newInstanceForSongIds(ids)
                                    .show(((FragmentActivity) activity).getSupportFragmentManager(), "create_playlist");
                        } else {
                            PlaylistManager.addToPlaylist(activity, ids, playlistIds.get(position - 1));
                        }
                    }
                })
                .show();
    }

    /**
     * Asks before deleting the songs; on confirm they leave the media database, the storage and
     * the queue, then the callback runs and a RefreshEvent is posted.
     */
    public static void showDeleteDialog(final Activity activity, String title, final long[] ids,
                                        final MaterialDialog.SingleButtonCallback callback) {
        new MaterialDialog.Builder(activity)
                .title(R.string.menu_delete)
                .content(R.string.delete_confirm, title)
                .positiveText(R.string.menu_delete)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Songs are deleted first, then the caller's callback runs, then the
                        // refresh event is posted, so the callback sees the deletion done.
                        // callback must not be null.
                        deleteSongs(activity, ids);
                        callback.onClick(dialog, which);
                        EventBus.getInstance().post(new RefreshEvent());
                    }
                })
                .show();
    }

    static void deleteSongs(Context context, long[] ids) {
        String[] args = new String[ids.length];
        // For three ids the selection reads _id IN (?,?,?), with the ids bound as string
        // arguments.
        StringBuilder selection = new StringBuilder(MediaStore.Audio.Media._ID + " IN (");
        for (int i = 0; i < ids.length; i++) {
            args[i] = String.valueOf(ids[i]);
            selection.append(i == 0 ? "?" : ",?");
        }
        selection.append(')');
        ContentResolver resolver = context.getContentResolver();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        List<String> paths = new ArrayList<>();
        // File paths are read before the rows are deleted, since they cannot be looked up
        // afterwards.
        Cursor cursor = resolver.query(uri, new String[]{MediaStore.Audio.Media.DATA}, selection.toString(), args, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        resolver.delete(uri, selection.toString(), args);
        for (String path : paths) {
            // Rows with no stored path are skipped.
            if (path != null) {
                new File(path).delete();
            }
        }
        // The queue is touched only while the playback service is connected.
        if (PlaylistManager.service != null) {
            for (long id : ids) {
                // Looked up afresh for each id after earlier removals, so shifted positions are
                // not reused. A negative result means the song is not queued.
                int position = PlaylistManager.indexOfTrack(id);
                if (position >= 0) {
                    PlaylistManager.removeFromQueueAt(position);
                }
            }
        }
    }

    /**
     * Drops the ids from the favourites store and announces the change with a FetchEvent;
     * removeFromRecentlyPlayed works the same way on its own store.
     */
    public static void removeFromFavourites(Activity activity, long[] ids) {
        SongIdStore.getInstance(activity).remove(SongIdStore.FAVOURITES, ids);
        EventBus.getInstance().post(new FetchEvent());
    }

    public static void removeFromRecentlyPlayed(Activity activity, long[] ids) {
        SongIdStore.getInstance(activity).remove(SongIdStore.RECENTLY_PLAYED, ids);
        EventBus.getInstance().post(new FetchEvent());
    }
}
