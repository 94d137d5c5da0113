/*
 * Keeps a queue of media database audio ids and an index into it, loads the track at that index
 * into one MediaPlayer, and moves through the queue for skips, previous and track completion
 * according to the shuffle and repeat modes. Clients drive it through the ServiceStub returned by
 * onBind. Previous requests also arrive as intents for the two previous actions, and audio focus
 * changes arrive as messages on playerHandler. Every load goes through openCurrent, which resets
 * the player, fills the tag fields and posts an ItemChangeEvent. play starts nothing until prepare
 * has set prepared.
 */
package com.renbevo.freemusic;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.media.session.MediaSessionCompat;

import com.renbevo.freemusic.event.ItemChangeEvent;
import com.renbevo.freemusic.provider.SongIdStore;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Plays the queue of song ids with a {@link MediaPlayer}; clients bind in-process through
 * {@link PlaylistManager}.
 */
public class LocalMusicService extends Service implements Handler.Callback, MediaPlayer.OnCompletionListener {

    /**
     * Actions for previous, handled by handleCommandIntent: the plain one may only rewind the
     * current track, the force one always changes track.
     */
    public static final String PREVIOUS_ACTION = "com.renbevo.freemusic.previous";
    public static final String PREVIOUS_FORCE_ACTION = "com.renbevo.freemusic.previous.force";
    /**
     * Values stored by setShuffle and setShuffleMode; gotoNext and gotoPrevious treat any value
     * other than SHUFFLE_NONE as shuffle.
     */
    public static final int SHUFFLE_NONE = 0;
    public static final int SHUFFLE_NORMAL = 1;
    /**
     * Values for setRepeatMode: gotoNext replays the track for REPEAT_CURRENT and wraps to the
     * first track for REPEAT_ALL; any other value stops at the end of the queue.
     */
    public static final int REPEAT_NONE = 0;
    public static final int REPEAT_ALL = 1;
    public static final int REPEAT_CURRENT = 2;

    /**
     * One player reused for every track; openCurrent and setAudioSource reset it before loading a
     * new source.
     */
    MediaPlayer player;
    /**
     * Built in onCreate without a looper argument, so handleMessage runs on the thread that ran
     * onCreate.
     */
    Handler playerHandler;
    /**
     * Set when a transient focus loss paused playback, so regaining focus resumes it.
     */
    boolean pausedByFocusLoss;

    /**
     * Handed to every client by onBind; clients get it back as IListenerService through
     * Stub.asInterface, which only casts it.
     */
    private final IBinder binder = new ServiceStub();
    /**
     * Audio ids in play order; open and enqueue add ids as given, so one id can appear more than
     * once.
     */
    private final List<Long> queue = new ArrayList<>();
    /**
     * Queue positions played before, newest last; previous goes back through them in shuffle mode.
     */
    private final LinkedList<Integer> history = new LinkedList<>();
    private final Random random = new Random();
    /**
     * Index into queue of the loaded track, or -1 before anything is opened or after removeTracks
     * empties the queue.
     */
    private int playPos = -1;
    private int shuffleMode = SHUFFLE_NONE;
    private int repeatMode = REPEAT_NONE;
    /**
     * True only after prepare succeeded for the current source; it is cleared before each reset
     * and guards play, seek, position and duration.
     */
    private boolean prepared;
    /**
     * Tags of the loaded track; openCurrent sets all three to null first, so they stay null when
     * no row matched.
     */
    private String title;
    private String artist;
    private String album;
    private AudioManager audioManager;
    private AudioFocusListener focusListener;
    private MediaSessionCompat session;
    private ServiceIntentReceiver receiver;

    /**
     * Everything the other methods use is created here, before any client can bind. From API 33 a
     * receiver must state whether it is exported; RECEIVER_NOT_EXPORTED keeps broadcasts from
     * other apps from reaching it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        player = new MediaPlayer();
        player.setOnCompletionListener(this);
        playerHandler = new Handler(this);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        focusListener = new AudioFocusListener(this);
        session = new MediaSessionCompat(this, "LocalMusicService");
        session.setCallback(new MediaSessionCallback(this));
        receiver = new ServiceIntentReceiver(this);
        IntentFilter filter = new IntentFilter(PREVIOUS_ACTION);
        filter.addAction(PREVIOUS_FORCE_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * START_STICKY has the system recreate the service after it is killed and call this again with
     * a null intent, hence the null check.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            handleCommandIntent(intent);
        }
        return START_STICKY;
    }

    /**
     * The receiver is unregistered before the session is released, so no later previous action can
     * reach play on a released session.
     */
    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        session.release();
        audioManager.abandonAudioFocus(focusListener);
        new AudioEffectCloseTask(this).run();
        super.onDestroy();
    }

    /**
     * Only the two previous actions do anything; any other action is ignored.
     */
    void handleCommandIntent(Intent intent) {
        if (PREVIOUS_ACTION.equals(intent.getAction())) {
            gotoPrevious(false);
        } else if (PREVIOUS_FORCE_ACTION.equals(intent.getAction())) {
            gotoPrevious(true);
        }
    }

    /**
     * Message 5 carries an audio focus change in arg1.
     */
    @Override
    public boolean handleMessage(Message msg) {
        // Returning false leaves every other message to the Handler's own handling.
        if (msg.what != 5) {
            return false;
        }
        // Example: while playing, a transient loss sets pausedByFocusLoss and pauses; the later
        // gain clears it and plays again. A permanent loss while playing clears the flag, so a
        // later gain does not resume. The flag changes only if something was playing. Focus values
        // not listed, such as ducking, change nothing but still return true.
        switch (msg.arg1) {
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (isPlaying()) {
                    pausedByFocusLoss = msg.arg1 == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT;
                }
                pause();
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                if (pausedByFocusLoss) {
                    pausedByFocusLoss = false;
                    play();
                }
                break;
        }
        return true;
    }

    /**
     * A natural end is not forced, so REPEAT_CURRENT replays the track and the end of the queue
     * stops unless REPEAT_ALL.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        gotoNext(false);
    }

    /**
     * Reports false until a source is prepared, whatever the player itself says.
     */
    boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    /**
     * Each start requests focus and activates the session again, and calls add on RECENTLY_PLAYED
     * with the current id, so resuming after a pause calls add again.
     */
    void play() {
        if (!prepared) {
            return;
        }
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        session.setActive(true);
        player.start();
        // setAudioSource can prepare a path while playPos is still -1; this guard skips the store
        // then.
        if (playPos >= 0) {
            SongIdStore.getInstance(this).add(SongIdStore.RECENTLY_PLAYED, queue.get(playPos));
        }
    }

    void pause() {
        if (isPlaying()) {
            player.pause();
        }
    }

    /**
     * Milliseconds, narrowed to int for MediaPlayer.seekTo; ignored until a source is prepared.
     */
    void seek(long position) {
        if (prepared) {
            player.seekTo((int) position);
        }
    }

    int getAudioSessionId() {
        return player.getAudioSessionId();
    }

    /**
     * Both report 0 instead of asking a player that has no prepared source.
     */
    long getPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    int getDuration() {
        return prepared ? player.getDuration() : 0;
    }

    /**
     * force is true for a skip asked by the user: it leaves a repeated track and wraps at the end
     * of the queue even without repeat.
     */
    void gotoNext(boolean force) {
        // An empty queue leaves the player and playPos untouched.
        if (queue.isEmpty()) {
            return;
        }
        int next;
        // Cases are tried in order: unforced REPEAT_CURRENT stays, shuffle draws at random, then
        // the next index, then a wrap to 0, else a stop.
        if (!force && repeatMode == REPEAT_CURRENT) {
            next = playPos;
        } else if (shuffleMode != SHUFFLE_NONE && queue.size() > 1) {
            // Draws evenly among the other positions: nextInt gives 0 to size-2 and any draw at or
            // past playPos moves up one. Example: size 4, playPos 1, draws 0, 1, 2 become 0, 2, 3.
            // The size check avoids nextInt(0), which throws, so a one-track queue goes on in
            // order.
            next = random.nextInt(queue.size() - 1);
            if (next >= playPos) {
                next++;
            }
        } else if (playPos + 1 < queue.size()) {
            next = playPos + 1;
        } else if (force || repeatMode == REPEAT_ALL) {
            next = 0;
        } else {
            // End of queue without repeat: rewinds and pauses, leaving playPos and history as they
            // are.
            pause();
            seek(0);
            return;
        }
        // The old position is recorded even when it equals next, so shuffle-mode previous steps
        // back through every move.
        history.add(playPos);
        playPos = next;
        openCurrent();
        play();
    }

    /**
     * Without force, a track past its first 3 seconds restarts instead.
     */
    void gotoPrevious(boolean force) {
        if (queue.isEmpty()) {
            return;
        }
        // Example: at 5000 ms an unforced previous seeks to 0, at 2000 ms it changes track.
        // getPosition is 0 when nothing is prepared, so then it always changes track.
        if (!force && getPosition() > 3000) {
            seek(0);
            return;
        }
        // Shuffle pops history, newest first; otherwise, or with history empty, it steps back one,
        // wrapping from 0 or -1 to the last track. Going back records nothing in history.
        if (shuffleMode != SHUFFLE_NONE && !history.isEmpty()) {
            playPos = history.removeLast();
        } else {
            playPos = playPos > 0 ? playPos - 1 : queue.size() - 1;
        }
        openCurrent();
        play();
    }

    /**
     * Focus and the session are given up first; stopSelf only ends the service once no client is
     * still bound.
     */
    void releaseAndStop() {
        audioManager.abandonAudioFocus(focusListener);
        session.setActive(false);
        stopSelf();
    }

    /**
     * Loads the track at playPos: its tags and path from the media database, then the player.
     */
    private void openCurrent() {
        // Marks unprepared and resets before the lookup, so if no row matches or prepare fails the
        // player stays idle and play does nothing.
        prepared = false;
        player.reset();
        title = artist = album = null;
        if (playPos >= 0) {
            // Looks the id up by _id; the column indexes read below follow this projection's
            // order.
            Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{"title", "artist", "album", "_data"}, "_id=?",
                    new String[]{String.valueOf(queue.get(playPos))}, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    title = cursor.getString(0);
                    artist = cursor.getString(1);
                    album = cursor.getString(2);
                    prepare(cursor.getString(3));
                }
                cursor.close();
            }
        }
        // Posted whether or not a row was found, so subscribers such as PlayerPanel refresh even
        // for a track missing from the database.
        EventBus.getInstance().post(new ItemChangeEvent());
    }

    /**
     * Prepares synchronously on the calling thread; on any exception the trace is printed and
     * prepared stays false.
     */
    private void prepare(String path) {
        try {
            player.setDataSource(path);
            player.prepare();
            prepared = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call reads or changes the same fields as the service's own methods, on the caller's
     * thread, since asInterface hands clients this object directly.
     */
    private final class ServiceStub extends IListenerService.Stub {

        @Override
        public void skipToNext() {
            gotoNext(true);
        }

        @Override
        public void pause() {
            LocalMusicService.this.pause();
            // A user pause clears the flag, so a later focus gain does not restart playback.
            pausedByFocusLoss = false;
        }

        @Override
        public void play() {
            LocalMusicService.this.play();
        }

        @Override
        public void stop() {
            // Keeps the track loaded; it only pauses and rewinds.
            LocalMusicService.this.pause();
            seek(0);
        }

        @Override
        public void setShuffle(boolean shuffle) {
            shuffleMode = shuffle ? SHUFFLE_NORMAL : SHUFFLE_NONE;
        }

        @Override
        public void setRepeatMode(int mode) {
            // Any int is stored; only REPEAT_CURRENT and REPEAT_ALL change what gotoNext does.
            repeatMode = mode;
        }

        @Override
        public void setShuffleMode(int mode) {
            shuffleMode = mode;
        }

        @Override
        public void seek(long position) {
            LocalMusicService.this.seek(position);
        }

        @Override
        public void setAudioSource(String path) {
            // Loads a path outside the queue without starting it; playPos, tags and history stay
            // as they were and no change event is posted.
            prepared = false;
            player.reset();
            prepare(path);
        }

        @Override
        public void removeTracks(int first, int last) {
            // last is clamped to the queue's end and an empty range then changes nothing. Example:
            // 5 tracks, removeTracks(3, 9) removes positions 3 and 4.
            if (last >= queue.size()) {
                last = queue.size() - 1;
            }
            if (first > last) {
                return;
            }
            queue.subList(first, last + 1).clear();
            // Removal shifts positions, so stored history would point at other tracks; it is
            // dropped.
            history.clear();
            // A playing track after the range moves down by the range's length. Example: playPos
            // 4, removing 1 to 2 leaves playPos 2.
            if (playPos > last) {
                playPos -= last - first + 1;
            } else if (playPos >= first) {
                // The playing track went: the next one left takes its place, playing if it was.
                boolean wasPlaying = isPlaying();
                // Example: 5 tracks, playing 4, removing 3 to 4 leaves 3 tracks; first 3 is not
                // below 3, so position 0 is loaded.
                playPos = queue.isEmpty() ? -1 : first < queue.size() ? first : 0;
                openCurrent();
                if (wasPlaying) {
                    play();
                }
                // openCurrent has already posted the change event.
                return;
            }
            // Removing tracks other than the playing one keeps the player as it is; subscribers
            // still hear of the new queue.
            EventBus.getInstance().post(new ItemChangeEvent());
        }

        @Override
        public void open(long[] list, int position, long sourceId, int sourceType) {
            // Replaces queue and history and loads the chosen track without starting it. Example:
            // position -1 with 10 ids loads one of positions 0 to 9 at random.
            queue.clear();
            history.clear();
            for (long id : list) {
                queue.add(id);
            }
            playPos = position == -1 ? random.nextInt(list.length) : position;
            openCurrent();
        }

        @Override
        public void enqueue(long[] list, int action, long sourceId, int sourceType) {
            // Action 2 with a loaded track inserts right after it; any other action, or no loaded
            // track, appends. Example: queue [a,b,c] playing 0, action 2 with [x,y] gives
            // [a,x,y,b,c] and playPos stays 0.
            int at = action == 2 && playPos >= 0 ? playPos + 1 : queue.size();
            for (long id : list) {
                queue.add(at++, id);
            }
            // Enqueuing when nothing was loaded loads and plays the queue's first track at once.
            if (playPos < 0) {
                playPos = 0;
                openCurrent();
                play();
            } else {
                EventBus.getInstance().post(new ItemChangeEvent());
            }
        }

        @Override
        public int getQueuePosition() {
            return playPos;
        }

        @Override
        public int getRepeatModeValue() {
            return repeatMode;
        }

        @Override
        public int getShuffleModeValue() {
            return shuffleMode;
        }

        @Override
        public int getAudioSessionId() {
            return LocalMusicService.this.getAudioSessionId();
        }

        @Override
        public int getDurationMs() {
            return LocalMusicService.this.getDuration();
        }

        @Override
        public int indexOfTrack(long id) {
            // Boxes id to Long and compares by value; returns the first match, or -1 if absent.
            return queue.indexOf(id);
        }

        @Override
        public long getAudioId() {
            // -1 when nothing is loaded.
            return playPos >= 0 ? queue.get(playPos) : -1;
        }

        @Override
        public long getQueueLength() {
            return queue.size();
        }

        @Override
        public long getPositionMs() {
            // Same value as getPosition, in milliseconds.
            return getPosition();
        }

        @Override
        public long getPosition() {
            return LocalMusicService.this.getPosition();
        }

        @Override
        public long getDuration() {
            return LocalMusicService.this.getDuration();
        }

        @Override
        public boolean isPlaying() {
            return LocalMusicService.this.isPlaying();
        }

        /**
         * The tag getters return null when nothing was opened or no media row matched the loaded
         * id.
         */
        @Override
        public String getTrackArtist() {
            return artist;
        }

        @Override
        public String getTrackAlbum() {
            return album;
        }

        @Override
        public String getTrackTitle() {
            return title;
        }

        @Override
        public long[] getQueue() {
            // Copies into a new array, so changes by the caller don't reach the queue.
            long[] ids = new long[queue.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = queue.get(i);
            }
            return ids;
        }
    }
}
