/*
 * Robolectric tests of the network-backed features: artist artwork that is fetched when the
 * artists screen binds its rows and cached per artist in AppPreferences, an artist reply with too
 * few images, and lyrics from the lyrics adapter. Each test gets a running app from AppStart,
 * whose server field the first test stops and clears partway through. Artists are looked up in
 * MediaStore by exact name to get the id under which the artwork JSON is cached.
 */
package com.renbevo.freemusic;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.MediaStore;

import com.renbevo.freemusic.util.AppPreferences;
import com.tubelistening.freemusic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    /**
     * Returns the MediaStore _ID of the artist row whose ARTIST equals name; the result of
     * moveToFirst is not checked, so the name must match a row.
     */
    static long artistId(Activity activity, String name) {
        Cursor cursor = activity.getContentResolver().query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Artists._ID}, MediaStore.Audio.Artists.ARTIST + " = ?", new String[]{name}, null);
        cursor.moveToFirst();
        long id = cursor.getLong(0);
        cursor.close();
        return id;
    }

    static void openArtists(Activity activity) throws Exception {
        // Selecting the artists item swaps in the artist list; the two idle passes let its row
        // binding and the artwork requests it starts run before the caller asserts.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_artists));
        AppStart.idle();
        AppStart.idle();
    }

    @Test
    public void artworkIsFetchedOncePerArtistAndUnknownArtistsToast() throws Exception {
        Activity activity = AppStart.start().get();
        openArtists(activity);
        AppPreferences preferences = AppPreferences.getInstance(activity);
        assertTrue(preferences.getArtistArtJson(artistId(activity, "Aurora Lane")).contains("/images/aurora_lane.png"));
        // The unknown artist caches an empty string and gives the only toast so far, so a cached
        // empty value is what the later reopen must not count as cached.
        assertEquals("", preferences.getArtistArtJson(artistId(activity, "Nobody Known")));
        assertEquals(activity.getString(R.string.load_artist_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());

        // With the server gone, the next binds fetch again only what is not cached: one toast more.
        AppStart.server.stop(0);
        AppStart.server = null;
        // Leaving the screen and reopening it binds every row again; the count goes from 1 to 2.
        activity.onBackPressed();
        openArtists(activity);
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void artistInfoWithFewerThanFourImagesKeepsThePlaceholder() throws Exception {
        Activity activity = AppStart.start().get();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, "Two Sizes");
        values.put(MediaStore.Audio.Media.ARTIST, "Few Pictures");
        values.put(MediaStore.Audio.Media.ALBUM, "Two Sizes");
        activity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        // An exception in a callback would end the app; here it fails the test.
        Thread main = Thread.currentThread();
        // The previous handler is kept and put back in finally so later tests run with their usual
        // handler.
        Thread.UncaughtExceptionHandler before = main.getUncaughtExceptionHandler();
        main.setUncaughtExceptionHandler((thread, e) -> {
            throw new AssertionError(e);
        });
        try {
            openArtists(activity);
        } finally {
            main.setUncaughtExceptionHandler(before);
        }
        // An empty cached value shows that the reply for this artist was not stored as artwork.
        assertEquals("", AppPreferences.getInstance(activity).getArtistArtJson(artistId(activity, "Few Pictures")));
    }

    @Test
    public void lyricsOfAKnownSongComeAsTimedLines() throws Exception {
        AppStart.prepare();
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        // toBlocking().first() waits for the adapter's first emission; 180000 is the track length
        // in ms, the same length PlaybackTest reads for Morning Light.
        String lrc = app.getAppComponent().lyricsAdapter().getLyrics("Morning Light", "Aurora Lane", 180000).toBlocking().first();
        // The known song's lyrics come back as LRC text with a [mm:ss.xx] tag before each line; an
        // unknown artist gives an empty string.
        assertTrue(lrc, lrc.contains("[00:04.00]Open up the kitchen door\n[00:08.20]Coffee steaming on the sill"));
        assertEquals("", app.getAppComponent().lyricsAdapter().getLyrics("Paper Boats", "Nobody Known", 150000).toBlocking().first());
    }
}
