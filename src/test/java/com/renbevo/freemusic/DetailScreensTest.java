/*
 * Robolectric tests of the album, artist and search screens over AppStart.SONGS. They use
 * LibraryListsTest's helpers to open a screen, tap a row and read the shown texts, then check
 * PlaylistManager's queue, the accent highlight of the playing row, the artist toolbar's palette
 * colours and the search results.
 */
package com.renbevo.freemusic;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.renbevo.freemusic.ui.activity.MainActivity;
import com.renbevo.freemusic.util.ColorUtil;
import com.tubelistening.freemusic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.renbevo.freemusic.LibraryListsTest.highlighted;
import static com.renbevo.freemusic.LibraryListsTest.list;
import static com.renbevo.freemusic.LibraryListsTest.open;
import static com.renbevo.freemusic.LibraryListsTest.shown;
import static com.renbevo.freemusic.LibraryListsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    @Test
    public void anAlbumShowsItsSongsAndPlaysThemWithThePlayingOneHighlighted() throws Exception {
        MainActivity activity = AppStart.start().get();
        open(activity, R.id.menu_albums);
        tap(list(activity), 0);
        // First Album's two songs are listed with Evening Tide first.
        assertEquals("Evening Tide\nAurora Lane\nFirst Album\nMorning Light\nAurora Lane\nFirst Album\n", shown(activity));
        RecyclerView list = list(activity);

        // The floating button plays the shown songs: the queue holds both, Evening Tide plays, and
        // row 0 takes the accent colour.
        activity.findViewById(R.id.fab).performClick();
        AppStart.idle();
        assertEquals("Evening Tide", PlaylistManager.getTrackTitle());
        assertEquals(2, PlaylistManager.getQueueLength());
        assertTrue(highlighted(activity, list, 0));

        // Tapping row 1 plays Morning Light and moves the highlight off row 0.
        tap(list, 1);
        assertEquals("Morning Light", PlaylistManager.getTrackTitle());
        assertTrue(highlighted(activity, list, 1));
        assertFalse(highlighted(activity, list, 0));
    }

    @Test
    public void anArtistShowsItsSongsAndTheToolbarTakesThePaletteOfItsArt() throws Exception {
        MainActivity activity = AppStart.start().get();
        open(activity, R.id.menu_artists);
        tap(list(activity), 0);
        // The artist screen lists Aurora Lane's two songs with Morning Light first, the reverse of
        // the album screen.
        assertEquals("Morning Light\nAurora Lane\nFirst Album\nEvening Tide\nAurora Lane\nFirst Album\n", shown(activity));

        CollapsingToolbarLayout toolbar = activity.findViewById(R.id.collapsing_toolbar);
        // Idles up to 20 more rounds while the content scrim is still unset, since the art has to
        // be fetched first.
        for (int i = 0; i < 20 && toolbar.getContentScrim() == null; i++) {
            AppStart.idle();
        }
        // The stand-in server's art of Aurora Lane is indigo (3f51b5); palette swatches are near it.
        int color = ((ColorDrawable) toolbar.getContentScrim()).getColor();
        // Each channel must lie within 10 of 3f, 51 and b5, and the failure message is the actual
        // colour in hex.
        assertTrue(Integer.toHexString(color), Math.abs(Color.red(color) - 0x3f) < 10
                && Math.abs(Color.green(color) - 0x51) < 10 && Math.abs(Color.blue(color) - 0xb5) < 10);
        // The status bar scrim must be ColorUtil.getStatusBarColor of that same colour.
        assertEquals(ColorUtil.getStatusBarColor(color), ((ColorDrawable) toolbar.getStatusBarScrim()).getColor());

        activity.findViewById(R.id.fab).performClick();
        AppStart.idle();
        // The floating button queues both songs of the artist, and the track playing is by Aurora
        // Lane.
        assertEquals(2, PlaylistManager.getQueueLength());
        assertEquals("Aurora Lane", PlaylistManager.getTrackArtist());
    }

    @Test
    public void aSearchFindsPartOfATitleAndAnEmptyOneNothing() throws Exception {
        MainActivity activity = AppStart.start().get();
        open(activity, R.id.menu_search);
        EditText text = activity.findViewById(R.id.search_text);
        text.setText("tide");
        AppStart.idle();
        // The query "tide" finds "Evening Tide" despite the different case, and the shown texts
        // are the query, then the match's title and artist.
        assertEquals("tide\nEvening Tide\nAurora Lane\n", shown(activity));
        text.setText("");
        AppStart.idle();
        // An empty query leaves no result rows, and the empty field itself prints no line.
        assertEquals("", shown(activity));
    }
}
