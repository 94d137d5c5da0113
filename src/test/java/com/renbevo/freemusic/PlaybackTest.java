/*
 * Wires one LocalMusicService instance into bindService so the PlaylistManager calls made by the
 * activity and by the tests reach it, then moves the main looper's clock forward so the service's
 * delayed messages, such as track completion and position updates, run. Start intents are only
 * recorded by Robolectric, so the previous helper hands them to the service by hand.
 * PlaylistManager is static, and its service field is shared by every test here.
 */
package com.renbevo.freemusic;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupMenu;

import com.renbevo.freemusic.provider.SongIdStore;
import com.renbevo.freemusic.ui.activity.MainActivity;
import com.tubelistening.freemusic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Playback from the songs list through PlaylistManager and the bound LocalMusicService. The list is
 * sorted by title: Evening Tide (id 2), Morning Light (1), Paper Boats (3); row 0 is "Shuffle all".
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    Application app;
    LocalMusicService service;
    MainActivity activity;
    RecyclerView list;

    @Before
    public void setUp() throws Exception {
        AppStart.prepare();
        app = RuntimeEnvironment.getApplication();
        // This test's own service instance, so intents can be delivered to it as startService would.
        service = Robolectric.setupService(LocalMusicService.class);
        // Any bind to LocalMusicService now receives this service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, LocalMusicService.class), service.onBind(new Intent()));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.idle();
        list = (RecyclerView) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        // Drops start intents sent during launch, so getNextStartedService in previous returns
        // only the one playPrevious sends.
        shadowOf(app).clearStartedServices();
    }

    /**
     * Runs every main looper message due within ms of fake time; run(0) runs only what is already
     * due.
     */
    static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Positions count the "Shuffle all" row, so row 1 is Evening Tide, row 2 Morning Light and row
     * 3 Paper Boats.
     */
    void tapRow(int row) {
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        run(100);
    }

    /**
     * playPrevious goes through startService; its recorded intent is delivered here with flags 0
     * and start id 1, as the system would.
     */
    void previous(boolean force) {
        PlaylistManager.playPrevious(activity, force);
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        run(0);
    }

    @Test
    public void rowPlaysAndControlsChangeTheService() {
        // Binding turns shuffle on; the user turns it off.
        assertEquals(LocalMusicService.SHUFFLE_NORMAL, PlaylistManager.getShuffleModeValue());
        PlaylistManager.setShuffleMode(LocalMusicService.SHUFFLE_NONE);
        // Tapping Morning Light queues the whole list in list order, {2, 1, 3}, with the tapped
        // song at position 1.
        tapRow(2);
        assertArrayEquals(new long[]{2, 1, 3}, PlaylistManager.getQueue());
        assertEquals(1, PlaylistManager.getQueuePosition());
        assertEquals("Morning Light", PlaylistManager.getTrackTitle());
        assertEquals("Aurora Lane", PlaylistManager.getTrackArtist());
        assertTrue(PlaylistManager.isPlaying());
        assertEquals(180000, PlaylistManager.getDuration());

        PlaylistManager.skipToNext();
        assertEquals("Paper Boats", PlaylistManager.getTrackTitle());
        // Paper Boats has only just started, so previous goes back a track, from position 2 to 1.
        previous(false);
        assertEquals(1, PlaylistManager.getQueuePosition());
        // Past 3 s previous restarts the track; forced it goes back.
        PlaylistManager.seek(60000);
        run(0);
        // The last argument is a 100 ms tolerance for the played position.
        assertEquals(60000, PlaylistManager.getPosition(), 100);
        previous(false);
        assertEquals(1, PlaylistManager.getQueuePosition());
        assertTrue(PlaylistManager.getPosition() < 3000);
        // Five seconds of play put the position past 3 s, so only the force flag makes the next
        // call go back to position 0 (id 2).
        run(5000);
        previous(true);
        assertEquals(0, PlaylistManager.getQueuePosition());
        assertEquals(2, PlaylistManager.getAudioId());

        PlaylistManager.togglePlayback();
        assertFalse(PlaylistManager.isPlaying());
        PlaylistManager.togglePlayback();
        assertTrue(PlaylistManager.isPlaying());

        // Repeat one replays the finished track; repeat all wraps from the last to the first.
        PlaylistManager.setRepeatMode(LocalMusicService.REPEAT_CURRENT);
        assertEquals(LocalMusicService.REPEAT_CURRENT, PlaylistManager.getRepeatModeValue());
        // Runs long enough for the track to finish; with repeat one it starts again at the same
        // position and keeps playing.
        run(200500);
        assertEquals(0, PlaylistManager.getQueuePosition());
        assertTrue(PlaylistManager.isPlaying());
        PlaylistManager.setRepeatMode(LocalMusicService.REPEAT_ALL);
        // Two skips from position 0 reach Paper Boats at position 2, and 150500 ms lets it end, so
        // repeat all wraps to position 0.
        PlaylistManager.skipToNext();
        PlaylistManager.skipToNext();
        run(150500);
        assertEquals(0, PlaylistManager.getQueuePosition());
        PlaylistManager.setShuffleMode(LocalMusicService.SHUFFLE_NORMAL);
        PlaylistManager.skipToNext();
        // With shuffle on, the next track from position 0 is picked somewhere other than position
        // 0.
        assertTrue(PlaylistManager.getQueuePosition() != 0);

        // A transient focus loss pauses (message 5 through the focus listener); regaining resumes.
        AudioManager.OnAudioFocusChangeListener focus =
                shadowOf((AudioManager) app.getSystemService(Application.AUDIO_SERVICE)).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        run(0);
        assertFalse(PlaylistManager.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        run(0);
        assertTrue(PlaylistManager.isPlaying());
    }

    @Test
    public void replayingThePlayingRowResumesAndRecordsRecent() {
        // Plays Evening Tide (id 2), seeks to 60 s and pauses; tapping the same row resumes from
        // there rather than restarting.
        tapRow(1);
        PlaylistManager.seek(60000);
        run(0);
        PlaylistManager.togglePlayback();
        tapRow(1);
        assertTrue(PlaylistManager.isPlaying());
        assertTrue(PlaylistManager.getPosition() >= 60000);
        // Evening Tide was played before Paper Boats, so the recent list holds the newest id
        // first: {3, 2}.
        tapRow(3);
        assertEquals(3, PlaylistManager.getAudioId());
        assertArrayEquals(new long[]{3, 2}, SongIdStore.getInstance(app).getSongIds(SongIdStore.RECENTLY_PLAYED));
    }

    /**
     * Clicks the row's popup button, then calls the menu's click listener with the chosen item
     * directly, since the popup is never shown on screen.
     */
    void popup(int row, int item) {
        run(10);
        View button = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.popup_menu);
        button.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    @Test
    public void queueEditsPutIdsWhereTheirCodesSay() {
        PlaylistManager.setShuffleMode(LocalMusicService.SHUFFLE_NONE);
        // Add to queue on an empty queue starts playing it.
        popup(3, R.id.popup_song_addto_queue);
        assertEquals("1 song added to the queue", ShadowToast.getTextOfLatestToast());
        assertEquals("Paper Boats", PlaylistManager.getTrackTitle());
        // Evening Tide (2) is appended and Morning Light (1) is inserted after the playing Paper
        // Boats (3), giving {3, 1, 2}.
        popup(1, R.id.popup_song_addto_queue);
        popup(2, R.id.popup_song_play_next);
        assertEquals("Will play next", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new long[]{3, 1, 2}, PlaylistManager.getQueue());

        // Removing the playing track plays the next one; removing before it keeps it.
        PlaylistManager.removeFromQueueAt(0);
        assertArrayEquals(new long[]{1, 2}, PlaylistManager.getQueue());
        assertEquals("Morning Light", PlaylistManager.getTrackTitle());
        assertTrue(PlaylistManager.isPlaying());
        // Now playing index 1 (id 2); removing index 0 moves that track to index 0 and it stays
        // current.
        PlaylistManager.skipToNext();
        PlaylistManager.removeFromQueueAt(0);
        assertEquals(0, PlaylistManager.getQueuePosition());
        assertEquals(2, PlaylistManager.getAudioId());

        PlaylistManager.clearQueue();
        assertEquals(0, PlaylistManager.getQueueLength());
        // After clearing, the audio id reads -1 and playback stops.
        assertEquals(-1, PlaylistManager.getAudioId());
        assertFalse(PlaylistManager.isPlaying());

        // With no service connected, as after the last unbind, queue edits do nothing.
        PlaylistManager.service = null;
        // Passing means these calls return without throwing.
        PlaylistManager.clearQueue();
        PlaylistManager.removeFromQueueAt(0);
    }
}
