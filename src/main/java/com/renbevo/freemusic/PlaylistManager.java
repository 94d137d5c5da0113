/*
 * Static entry point for talking to LocalMusicService and for editing MediaStore playlists. bind
 * starts and binds the service, keeps one ServiceBinder per wrapped activity in a weak map and
 * returns a token that unbind later hands back. When the connection comes up, ServiceBinder stores
 * the AIDL proxy in the static service field. Every playback method checks that field first and
 * swallows RemoteException, falling back to 0, -1, null, false or an empty array, so calls made
 * before binding or after the last unbind do nothing. The playlist helpers work on the content
 * resolver and need no binding.
 */
package com.renbevo.freemusic;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.widget.Toast;

import com.renbevo.freemusic.util.MusicUtils;
import com.tubelistening.freemusic.R;

import java.util.Arrays;
import java.util.WeakHashMap;

/**
 * Facilitates interaction with the {@link LocalMusicService}. Clients bind and unbind
 * to the service in order to receive updates about its state as well as invoke
 * playback commands.
 */
public class PlaylistManager {

    /**
     * Variable containing {@link IListenerService} in order to
     * communicate with the {@link LocalMusicService}
     */
    public static IListenerService service = null;

    /**
     * Reusable content values for playlist inserts
     */
    private static ContentValues[] pendingValues = null;

    /**
     * Service connections by context
     */
    private static final WeakHashMap<Context, ServiceBinder> connections = new WeakHashMap<>();

    /**
     * Shared empty result of getQueue, so callers always get a non-null array even without a
     * connection.
     */
    private static final long[] emptyIds = new long[0];

    /**
     * @param context  The {@link Context} to use
     * @param callback The {@link ServiceConnection} to use
     */
    public static PlaylistManager.ServiceToken bind(final Context context,
                                                    final ServiceConnection callback) {
        // The context must be an Activity, or the cast throws ClassCastException. An embedded
        // child activity is replaced by its parent, so that parent becomes the binding owner.
        Activity realActivity = ((Activity) context).getParent();
        if (realActivity == null) {
            realActivity = (Activity) context;
        }
        final ContextWrapper contextWrapper = new ContextWrapper(realActivity);

        // The service is started before binding. Because bindService below passes no
        // BIND_AUTO_CREATE flag, the binding relies on this start, and the started service stays
        // alive after unbind.
        contextWrapper.startService(new Intent(contextWrapper, LocalMusicService.class));
        final ServiceBinder binder = new ServiceBinder(callback,
                contextWrapper.getApplicationContext());
        // The ServiceBinder is given the application context rather than the activity, and it
        // receives the connection callback when the bind goes through.
        if (contextWrapper.bindService(new Intent().setClass(contextWrapper,
                LocalMusicService.class), binder, 0)) {
            // The binder is recorded only for a successful bind; on failure the method returns
            // null, and unbind accepts that null without effect.
            connections.put(contextWrapper, binder);
            return new ServiceToken(contextWrapper);
        }
        return null;
    }

    /**
     * @param token The {@link ServiceToken} to unbind from
     */
    public static void unbind(final ServiceToken token) {
        if (token == null) {
            return;
        }
        final ContextWrapper contextWrapper = token.wrapper;
        // Removing the entry makes a second unbind with the same token return here without calling
        // unbindService again.
        final ServiceBinder binder = connections.remove(contextWrapper);
        if (binder == null) {
            return;
        }
        contextWrapper.unbindService(binder);
        // The static proxy is cleared only when no connection is left. Entries whose activity
        // wrapper has been garbage-collected also drop out of the weak map and count toward this.
        if (connections.isEmpty()) {
            service = null;
        }
    }

    /**
     * Skips to the next track
     */
    public static void skipToNext() {
        try {
            if (service != null) {
                service.skipToNext();
            }
        } catch (final RemoteException ignored) {
        }
    }

    /**
     * Enables shuffle on the service
     */
    public static void shuffleAll(final Context context) {

        // The context is not used; this only turns shuffle on, and ServiceBinder calls it on every
        // new connection.
        setShuffle(true);
    }

    /**
     * Sets the shuffle flag on the service
     */
    public static void setShuffle(final boolean shuffle) {
        try {
            if (service != null) {
                service.setShuffle(shuffle);
            }
        } catch (final RemoteException ignored) {
        }
    }

    /**
     * Plays the previous track
     */
    public static void playPrevious(final Context context, final boolean force) {
        // Previous-track requests go through a startService intent rather than the proxy, so they
        // work without a binding; force chooses between PREVIOUS_FORCE_ACTION and PREVIOUS_ACTION.
        final Intent intent = new Intent(context, LocalMusicService.class);
        if (force) {
            intent.setAction(LocalMusicService.PREVIOUS_FORCE_ACTION);
        } else {
            intent.setAction(LocalMusicService.PREVIOUS_ACTION);
        }
        context.startService(intent);
    }

    /**
     * Toggles the playback
     */
    public static void togglePlayback() {
        // Reads the playing state and then pauses or plays; any exception, not only
        // RemoteException, is swallowed.
        try {
            if (service != null) {

                if (service.isPlaying()) {
                    service.pause();
                } else {
                    service.play();
                }
            }
        } catch (final Exception ignored) {
        }
    }

    /**
     * @return True if the service is playing
     */
    public static boolean isPlaying() {
        if (service != null) {
            try {
                return service.isPlaying();
            } catch (RemoteException e) {
            }
        }
        return false;
    }

    /**
     * Returns the current index in the queue
     */
    public static int getQueuePosition() {
        if (service != null) {
            try {
                return service.getQueuePosition();
            } catch (RemoteException ignored) {
            }
        }
        // Without a connection the result is 0, the same value as a real first position.
        return 0;
    }

    /**
     * Sets the repeat mode
     */
    public static void setRepeatMode(final int repeatMode) {
        try {
            if (service != null) {
                service.setRepeatMode(repeatMode);
            }
        } catch (final RemoteException ignored) {
        }
    }

    /**
     * Sets the shuffle mode
     */
    public static void setShuffleMode(final int shuffleMode) {
        try {
            if (service != null) {
                service.setShuffleMode(shuffleMode);
            }
        } catch (final RemoteException ignored) {
        }
    }

    public static int getAudioSessionId() {
        if (service != null) {
            try {
                return service.getAudioSessionId();
            } catch (RemoteException e) {
            }
        }
        return 0;
    }

    public static String getTrackArtist() {
        if (service != null) {
            try {
                return service.getTrackArtist();
            } catch (RemoteException e) {
            }
        }
        return null;
    }

    public static String getTrackAlbum() {
        if (service != null) {
            try {
                return service.getTrackAlbum();
            } catch (RemoteException e) {
            }
        }
        return null;
    }

    public static String getTrackTitle() {
        if (service != null) {
            try {
                return service.getTrackTitle();
            } catch (RemoteException e) {
            }
        }
        return null;
    }

    public static long getAudioId() {
        if (service != null) {
            try {
                return service.getAudioId();
            } catch (RemoteException e) {
            }
        }
        // -1 stands for no track, no connection or a failed call; the queue length, position and
        // repeat mode getters below use the same fallback.
        return -1;
    }

    public static long getQueueLength() {
        if (service != null) {
            try {
                return service.getQueueLength();
            } catch (RemoteException e) {
            }
        }
        return -1;
    }

    public static long getPositionMs() {
        if (service != null) {
            try {
                return service.getPositionMs();
            } catch (RemoteException e) {
            }
        }
        return -1;
    }

    public static int getRepeatModeValue() {
        if (service != null) {
            try {
                return service.getRepeatModeValue();
            } catch (RemoteException e) {
            }
        }
        return -1;
    }

    public static long[] getQueue() {
        try {
            if (service != null) {

                return service.getQueue();
            }
        } catch (RemoteException ignored) {
        }
        // Returns the service's queue when the call succeeds, and the shared empty array
        // otherwise.
        return emptyIds;
    }

    public static int getShuffleModeValue() {
        try {
            if (service != null) {
                return service.getShuffleModeValue();
            }
        } catch (final RemoteException ignored) {
        }
        return 0;
    }

    public static int getDurationMs() {
        try {
            if (service != null) {
                return service.getDurationMs();
            }
        } catch (final RemoteException ignored) {
        }
        return 0;
    }

    public static void stop() {
        try {
            if (service != null) {
                service.stop();
            }
        } catch (final RemoteException ignored) {
        }
    }

    public static int indexOfTrack(long id) {
        try {

            if (service != null) {

                return service.indexOfTrack(id);
            }
        } catch (final RemoteException ignored) {
        }
        // Fallback is 0 rather than -1, so a missing connection cannot be told apart from a track
        // at index 0.
        return 0;
    }

    public static void playAll(final Context context, final long[] list, int position, final long sourceId, final MusicUtils.IdType sourceType, final boolean forceShuffle) {
        // Nothing happens for a null or empty list or when no service is bound.
        if (list == null || list.length == 0 || service == null) {
            return;
        }
        try {
            try {
                if (forceShuffle) {
                    // Shuffle mode is set before open so that it is already in force when the new
                    // queue is loaded.
                    service.setShuffleMode(LocalMusicService.SHUFFLE_NORMAL);
                }
                final long currentId = service.getAudioId();
                final int currentQueuePosition = getQueuePosition();
                // If the requested track is already current at the same queue position and the
                // whole queue equals list, playback just resumes instead of reloading. Example:
                // list [5, 8, 9], position 1, current id 8 at queue position 1 and queue [5, 8, 9]
                // lead to play() alone. position is expected to be -1 or an index inside list.
                if (position != -1 && currentQueuePosition == position && currentId == list[position]) {
                    final long[] playlist = getQueue();
                    if (Arrays.equals(list, playlist)) {
                        service.play();
                        return;
                    }
                }
                // -1 and any other negative position become 0 before open.
                if (position < 0) {
                    position = 0;
                }
                // With forceShuffle the service gets -1 as position instead of the clamped value.
                service.open(list, forceShuffle ? -1 : position, sourceId, sourceType.id);
                service.play();
            } catch (final RemoteException ignored) {
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public static void playNext(final Context context, final long[] list, final long sourceId, final MusicUtils.IdType sourceType) {
        if (service == null) {
            return;
        }
        try {
            // Differs from addToQueue only in the enqueue mode value (2 here, 3 there) and in the
            // toast text; the toast appears only when enqueue does not throw.
            service.enqueue(list, 2, sourceId, sourceType.id);
            Toast.makeText(context, context.getString(R.string.set_play_next_success), Toast.LENGTH_SHORT).show();
        } catch (final RemoteException ignored) {
        }
    }

    public static void seek(long position) {
        if (service != null) {
            try {
                service.seek(position);
            } catch (final RemoteException ignored) {
            }
        }
    }

    public static long getPosition() {
        if (service != null) {
            try {
                // Unlike most getters, getPosition and getDuration also catch
                // IllegalStateException and then return 0.
                return service.getPosition();
            } catch (final RemoteException | IllegalStateException ignored) {
            }
        }
        return 0;
    }

    public static long getDuration() {
        if (service != null) {
            try {
                return service.getDuration();
            } catch (final RemoteException | IllegalStateException ignored) {
            }
        }
        return 0;
    }

    public static void clearQueue() {
        if (service == null) {
            return;
        }
        try {
            // The range 0 to Integer.MAX_VALUE covers every queue index, so the whole queue is
            // removed in one call.
            service.removeTracks(0, Integer.MAX_VALUE);
        } catch (final RemoteException ignored) {
        }
    }

    public static void addToQueue(final Context context, final long[] list, final long sourceId, final MusicUtils.IdType sourceType) {
        if (service == null) {
            return;
        }
        try {
            service.enqueue(list, 3, sourceId, sourceType.id);
            // The toast counts list.length, the number of ids that were requested.
            Toast.makeText(context, getPluralString(context, R.plurals.NNNtrackstoqueue, list.length), Toast.LENGTH_SHORT).show();
        } catch (final RemoteException ignored) {
        }
    }

    /**
     * @param position The position to remove the song at
     */
    public static void removeFromQueueAt(final int position) {
        if (service == null) {
            return;
        }
        try {
            // The same index is passed as both ends of the range, so exactly one track is removed.
            service.removeTracks(position, position);
        } catch (final RemoteException ignored) {
        }
    }

    public static String getPluralString(Context context, int res, int number) {
        // number is passed twice: first to pick the plural form, then as the format argument that
        // fills the text.
        return context.getResources().getQuantityString(res, number, number);

    }

    /**
     * Appends ids after the playlist's current highest play order and toasts how many rows were
     * inserted. The ids are written in batches of 1000 through fillPlaylistValues and the shared
     * pendingValues buffer.
     */
    public static void addToPlaylist(final Context context, final long[] ids, long playlistId) {
        final int size = ids.length;
        final ContentResolver resolver = context.getContentResolver();
        final String[] projection = new String[]{
                "max(" + MediaStore.Audio.Playlists.Members.PLAY_ORDER + ")",
        };
        final Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId);
        Cursor cursor = null;
        int base = 0;
        try {
            cursor = resolver.query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // New entries start one past the largest existing PLAY_ORDER. If the query returns
                // no row, base stays 0.
                base = cursor.getInt(0) + 1;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        int numinserted = 0;
        // Batches of up to 1000. Example: 2500 ids give offsets 0, 1000 and 2000, and the last
        // batch is trimmed to 500 by fillPlaylistValues.
        for (int offSet = 0; offSet < size; offSet += 1000) {
            fillPlaylistValues(ids, offSet, 1000, base);
            // bulkInsert reads pendingValues straight after fillPlaylistValues has filled it, so
            // the two calls must stay together and in this order.
            numinserted += resolver.bulkInsert(uri, pendingValues);
        }
        Toast.makeText(context, context.getResources().getQuantityString(
                R.plurals.NNNtrackstoplaylist, numinserted, numinserted), Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills the static pendingValues buffer with PLAY_ORDER and AUDIO_ID for list[offset .. offset
     * + plsize), numbered from base + offset. Example: base 10, offset 1000 and i 0 give play
     * order 1010.
     */
    public static void fillPlaylistValues(final long[] list, final int offset,
                                          int plsize, final int base) {
        // The final batch is shortened to what remains. Example: a length of 2500 with offset 2000
        // and plsize 1000 gives plsize 500.
        if (offset + plsize > list.length) {
            plsize = list.length - offset;
        }
        // fill in the db content values
        if (pendingValues == null || pendingValues.length != plsize) {
            // The buffer is reallocated only when the batch size changes; otherwise its existing
            // ContentValues are reused and both keys are overwritten.
            pendingValues = new ContentValues[plsize];
        }
        for (int i = 0; i < plsize; i++) {
            if (pendingValues[i] == null) {
                pendingValues[i] = new ContentValues();
            }
            pendingValues[i].put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, base + offset + i);
            pendingValues[i].put(MediaStore.Audio.Playlists.Members.AUDIO_ID, list[offset + i]);
        }
    }

    public static long createPlaylist(final Context context, final String name) {
        // Returns -1 for a null or empty name and when a playlist with that exact name already
        // exists.
        if (name != null && name.length() > 0) {
            final ContentResolver resolver = context.getContentResolver();
            final String[] projection = new String[]{
                    MediaStore.Audio.PlaylistsColumns.NAME
            };
            final String selection = MediaStore.Audio.PlaylistsColumns.NAME + " = ?";
            Cursor cursor = resolver.query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, projection, selection, new String[]{name}, null);
            if (cursor.getCount() <= 0) {
                cursor.close();
                final ContentValues values = new ContentValues(1);
                values.put(MediaStore.Audio.PlaylistsColumns.NAME, name);
                final Uri uri = resolver.insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                        values);
                // The new playlist's id is taken from the last path segment of the URI returned by
                // insert.
                return Long.parseLong(uri.getLastPathSegment());
            }
            cursor.close();
        }
        return -1;
    }

    public static void renamePlaylist(final Context context, final long id, final String newName) {
        final ContentResolver resolver = context.getContentResolver();
        final ContentValues values = new ContentValues(1);
        values.put(MediaStore.Audio.PlaylistsColumns.NAME, newName);
        // Matches the row by _ID alone and does not check whether another playlist already uses
        // newName.
        resolver.update(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                values, BaseColumns._ID + "=" + id, null);
    }

    public static void setAudioSource(String path) {
        if (service != null) {
            try {
                service.setAudioSource(path);
            } catch (final RemoteException ignored) {
            }
        }
    }

    /**
     * Connection callback that publishes the AIDL proxy to the static service field and then
     * passes connect and disconnect events on to the caller's ServiceConnection.
     */
    public final static class ServiceBinder implements ServiceConnection {
        private final ServiceConnection connection;

        private final Context context;

        /**
         * Constructor of <code>ServiceBinder</code>
         *
         * @param connection The {@link ServiceConnection} to use
         * @param context    The {@link Context} to use
         */
        public ServiceBinder(final ServiceConnection connection,
                             final Context context) {
            this.connection = connection;
            this.context = context;
        }

        @Override
        public void onServiceConnected(final ComponentName className,
                                       final IBinder service) {
            // The proxy is stored before the caller's callback runs, so that callback can already
            // use PlaylistManager methods.
            PlaylistManager.service = IListenerService.Stub.asInterface(service);
            if (connection != null) {
                connection.onServiceConnected(className, service);
            }
            // Every successful connection, including a reconnection, turns shuffle on.
            PlaylistManager.shuffleAll(context);
        }

        @Override
        public void onServiceDisconnected(final ComponentName className) {
            if (connection != null) {
                // The caller is notified first and the static proxy is cleared afterwards.
                connection.onServiceDisconnected(className);
            }
            PlaylistManager.service = null;
        }
    }

    /**
     * Handle returned by bind; its wrapper is the key that unbind uses to find and remove the
     * matching ServiceBinder.
     */
    public final static class ServiceToken {
        public ContextWrapper wrapper;

        /**
         * Constructor of <code>ServiceToken</code>
         *
         * @param context The {@link ContextWrapper} to use
         */
        public ServiceToken(final ContextWrapper context) {
            wrapper = context;
        }
    }

}
