/*
 * Robolectric tests of the songs, albums, artists, favourites and recently played lists, and the
 * helpers that the other screen tests import. screen reads the fragment in fragment_container, and
 * shown prints its texts through AppStart.texts. open clicks a menu item and idles. list finds the
 * first RecyclerView, tap clicks a row and lets its delayed play run, and highlighted compares a
 * row's title colour to the accent colour.
 */
package com.renbevo.freemusic;

import android.content.ContentValues;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renbevo.freemusic.event.FetchEvent;
import com.renbevo.freemusic.event.LoadEvent;
import com.renbevo.freemusic.event.RefreshEvent;
import com.renbevo.freemusic.provider.SongIdStore;
import com.renbevo.freemusic.ui.activity.MainActivity;
import com.renbevo.freemusic.util.ThemeUtils;
import com.tubelistening.freemusic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LibraryListsTest {

    /** The songs list of AppStart.SONGS: the shuffle row, then the songs by title. */
    static final String ALL_SONGS = "Shuffle all\nEvening Tide\nAurora Lane\nFirst Album\nMorning Light\nAurora Lane\n"
            + "First Album\nPaper Boats\nNobody Known\nSecond Album\n";

    static Fragment screen(MainActivity activity) {
        // The fragment in fragment_container is the screen that the last menu choice opened.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static String shown(MainActivity activity) {
        return AppStart.texts(screen(activity).getView());
    }

    static void open(MainActivity activity, int menuId) throws Exception {
        // The click goes through the activity's options-item handling, and idle then lets the new
        // list load.
        shadowOf(activity).clickMenuItem(menuId);
        AppStart.idle();
    }

    /** The first list on the screen. */
    static RecyclerView list(View view) {
        // Depth-first and in child order, so the first RecyclerView met is returned, or null if
        // the tree holds none.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = list(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    static RecyclerView list(MainActivity activity) {
        return list(screen(activity).getView());
    }

    /** Taps a row and lets the delayed play run. */
    static void tap(RecyclerView list, int row) throws Exception {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the row
        // must be on screen.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Advancing the main looper's clock by 200 ms runs a play that was posted with a delay;
        // idle then runs what that play posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        AppStart.idle();
    }

    static boolean highlighted(MainActivity activity, RecyclerView list, int row) {
        TextView title = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.text_item_title);
        // A row counts as highlighted when its title colour equals the theme's accent colour.
        return title.getCurrentTextColor() == ThemeUtils.getAccentColor(activity);
    }

    @Test
    public void albumsAndArtistsShowWithTheirCounts() throws Exception {
        MainActivity activity = AppStart.start().get();
        open(activity, R.id.menu_albums);
        // First Album holds two songs by Aurora Lane and Second Album holds one by Nobody Known,
        // so both plural and singular counts are checked.
        assertEquals("First Album\nAurora Lane\n2 songs\nSecond Album\nNobody Known\n1 song\n", shown(activity));
        open(activity, R.id.menu_artists);
        assertEquals("Aurora Lane\n1 album\n2 songs\nNobody Known\n1 album\n1 song\n", shown(activity));
    }

    @Test
    public void aTapOnASongRowPlaysFromThatRowAndTheListRedrawsWithItHighlighted() throws Exception {
        MainActivity activity = AppStart.start().get();
        RecyclerView list = list(activity);
        // Row 0 is the shuffle row, so row 3 is Paper Boats at queue position 2 of 3.
        tap(list, 3);
        assertEquals("Paper Boats", PlaylistManager.getTrackTitle());
        assertEquals(2, PlaylistManager.getQueuePosition());
        assertEquals(3, PlaylistManager.getQueueLength());
        assertTrue(PlaylistManager.isPlaying());
        assertTrue(highlighted(activity, list, 3));
        assertFalse(highlighted(activity, list, 1));
    }

    @Test
    public void theShuffleRowPlaysAllShuffled() throws Exception {
        MainActivity activity = AppStart.start().get();
        // Shuffle is turned off first, so the assertion shows that the shuffle row turns it on.
        PlaylistManager.setShuffleMode(LocalMusicService.SHUFFLE_NONE);
        tap(list(activity), 0);
        assertEquals(3, PlaylistManager.getQueueLength());
        assertEquals(LocalMusicService.SHUFFLE_NORMAL, PlaylistManager.getShuffleModeValue());
        assertEquals(LocalMusicService.REPEAT_NONE, PlaylistManager.getRepeatModeValue());
        assertTrue(PlaylistManager.isPlaying());
    }

    @Test
    public void loadFetchAndRefreshEventsReloadEachListFromTheMediaDatabase() throws Exception {
        MainActivity activity = AppStart.start().get();
        // Each of the nine events gets its own new song, Added 1 to Added 9, with a new title,
        // artist and album, so that one reload adds one row on the songs, albums or artists screen
        // alike.
        int added = 0;
        for (int menuId : new int[]{0, R.id.menu_albums, R.id.menu_artists}) {
            // Id 0 means staying on the start screen, the songs list.
            if (menuId != 0) {
                open(activity, menuId);
            }
            for (Object event : new Object[]{new LoadEvent(), new FetchEvent(), new RefreshEvent()}) {
                String name = "Added " + ++added;
                ContentValues values = new ContentValues();
                values.put(MediaStore.Audio.Media.TITLE, name);
                values.put(MediaStore.Audio.Media.ARTIST, name);
                values.put(MediaStore.Audio.Media.ALBUM, name);
                activity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                // The count is read after the insert but before the event and the idle, so the
                // extra row must come from the event's reload.
                int rows = list(activity).getAdapter().getItemCount();
                EventBus.getInstance().post(event);
                AppStart.idle();
                // The failure message names the event and the screen it was posted on.
                assertEquals(event + " on " + screen(activity), rows + 1, list(activity).getAdapter().getItemCount());
            }
        }
    }

    @Test
    public void favouritesAndRecentlyPlayedListTheAlbumsOfTheirSongs() throws Exception {
        MainActivity activity = AppStart.start().get();
        // Playing row 3, Paper Boats, is what puts Second Album on the recently played screen
        // below.
        tap(list(activity), 3);
        // Song ids follow AppStart.SONGS: 1 is Morning Light.
        SongIdStore.getInstance(activity).add(SongIdStore.FAVOURITES, 1);
        open(activity, R.id.menu_favourites);
        assertEquals("First Album\nAurora Lane\n1 song\n", shown(activity));
        open(activity, R.id.menu_recently_played);
        assertEquals("Second Album\nNobody Known\n1 song\n", shown(activity));
    }
}
