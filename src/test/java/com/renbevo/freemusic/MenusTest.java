/*
 * Robolectric tests of the row popup menus: queue, playlists, go to artist or album, and delete.
 * Each test starts on a fresh MainActivity from AppStart. The helpers find a row by its text,
 * climb to the row's popup_menu button, click it, and call the latest popup's listener with an
 * item. MaterialDialog helpers tap a list row or the positive button. query and id read the
 * content resolver so that results can be checked as song and playlist ids.
 */
package com.renbevo.freemusic;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renbevo.freemusic.event.RefreshEvent;
import com.renbevo.freemusic.provider.SongIdStore;
import com.renbevo.freemusic.ui.activity.MainActivity;
import com.tubelistening.freemusic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    /**
     * Set up anew before each test; the helpers below act on it.
     */
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = AppStart.start().get();
    }

    /** The shown text view with this text, or null. */
    static View find(View view, String text) {
        // Returns the first text view, depth-first, whose text equals the string exactly, or null
        // if none does.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    View screen() {
        return activity.findViewById(R.id.fragment_container);
    }

    void open(int menuItem) throws Exception {
        // A RoboMenuItem carrying only the id goes straight to onOptionsItemSelected without a
        // built menu.
        activity.onOptionsItemSelected(new RoboMenuItem(menuItem));
        AppStart.idle();
    }

    /** Opens the popup of the row that shows the text. */
    PopupMenu popup(String text) {
        View row = find(screen(), text);
        // Climbs from the text view until a view holds a popup_menu child; the text must be found
        // and have such an ancestor, or the loop fails.
        while (row.findViewById(R.id.popup_menu) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.popup_menu).performClick();
        // Robolectric records the popup that the click showed, and the latest one is returned.
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    static void choose(PopupMenu menu, int item) throws Exception {
        // Calls the popup's item listener with the item found by id, as a tap on that item would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        AppStart.idle();
    }

    /** Picks the item of the popup of the row that shows the text. */
    void popup(String text, int item) throws Exception {
        choose(popup(text), item);
    }

    static MaterialDialog dialog() {
        // The cast requires the latest dialog to be a MaterialDialog.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    void confirm() throws Exception {
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        AppStart.idle();
    }

    /** Taps the row of the dialog's list. */
    static void pick(int position) throws Exception {
        dialog().getRecyclerView().findViewHolderForAdapterPosition(position).itemView.performClick();
        AppStart.idle();
    }

    /** Picks "create new playlist" in the add-to-playlist dialog and confirms the name. */
    void createPlaylist(String name) throws Exception {
        // Row 0 is "Create new playlist"; the name dialog's positive button stays disabled until a
        // name is typed.
        pick(0);
        assertFalse(dialog().getActionButton(DialogAction.POSITIVE).isEnabled());
        dialog().getInputEditText().setText(name);
        confirm();
    }

    long[] query(Uri uri, String column, String selection, String... args) {
        // Reads one column as longs in _id order; a null selection gives every row.
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{column}, selection, args, "_id");
        long[] ids = new long[cursor.getCount()];
        for (int i = 0; cursor.moveToNext(); i++) {
            ids[i] = cursor.getLong(0);
        }
        cursor.close();
        return ids;
    }

    long id(String title) {
        long[] ids = query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "_id", "title = ?", title);
        // -1 when no song has that title, which the delete tests check for.
        return ids.length == 0 ? -1 : ids[0];
    }

    @Test
    public void queueItemsOfSongAndAlbumRows() throws Exception {
        // The queue builds as m, then m e; play next puts Paper Boats after the current song,
        // giving m p e; the album's add to queue then appends p.
        popup("Morning Light", R.id.popup_song_addto_queue);
        popup("Evening Tide", R.id.popup_song_addto_queue);
        popup("Paper Boats", R.id.popup_song_play_next);
        open(R.id.menu_albums);
        popup("Second Album", R.id.popup_album_addto_queue);
        long m = id("Morning Light"), e = id("Evening Tide"), p = id("Paper Boats");
        assertArrayEquals(new long[]{m, p, e, p}, PlaylistManager.getQueue());
    }

    @Test
    public void playlistsFromSongAndAlbumRows() throws Exception {
        popup("Morning Light", R.id.popup_song_addto_playlist);
        // With no playlists yet, the dialog lists only the create item.
        assertEquals("[Create new playlist]", dialog().getItems().toString());
        createPlaylist("Road");
        long road = query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, "_id", "name = ?", "Road")[0];
        open(R.id.menu_albums);
        popup("First Album", R.id.popup_album_addto_playlist);
        assertEquals("[Create new playlist, Road]", dialog().getItems().toString());
        // Row 1 is Road, which gets First Album's two songs after Morning Light; the member list
        // m, e, m shows that a duplicate song is kept.
        pick(1);
        Uri members = MediaStore.Audio.Playlists.Members.getContentUri("external", road);
        long m = id("Morning Light"), e = id("Evening Tide");
        assertArrayEquals(new long[]{m, e, m}, query(members, "audio_id", null));

        popup("Second Album", R.id.popup_album_addto_playlist);
        // A second playlist named Road is refused with the create_playlist_fail toast.
        createPlaylist("Road");
        assertEquals(activity.getString(R.string.create_playlist_fail), ShadowToast.getTextOfLatestToast());

        PlaylistManager.createPlaylist(activity, "Gym");
        // Renaming keeps Road's id and its members, and creating Gym adds exactly one playlist of
        // that name.
        PlaylistManager.renamePlaylist(activity, road, "Trip");
        assertArrayEquals(new long[]{road}, query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, "_id", "name = ?", "Trip"));
        assertEquals(1, query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, "_id", "name = ?", "Gym").length);
        assertArrayEquals(new long[]{m, e, m}, query(members, "audio_id", null));
    }

    @Test
    public void goToArtistAndAlbum() throws Exception {
        popup("Morning Light", R.id.popup_song_goto_artist);
        // The artist screen shows its name in the collapsing toolbar and leaves out Paper Boats,
        // which is by another artist.
        assertEquals("Aurora Lane", ((CollapsingToolbarLayout) activity.findViewById(R.id.collapsing_toolbar)).getTitle());
        assertNull(find(screen(), "Paper Boats"));
        activity.onBackPressed();
        AppStart.idle();
        popup("Paper Boats", R.id.popup_song_goto_album);
        assertEquals("Second Album", activity.getTitle());
        // The album screen's own song rows go to the album under its name too.
        activity.setTitle("");
        popup("Paper Boats", R.id.popup_song_goto_album);
        assertEquals("Second Album", activity.getTitle());
        open(R.id.menu_albums);
        // An album that sorts first arrives while the menu is open: it still acts on the tapped album.
        PopupMenu menu = popup("Second Album");
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.TITLE, "Added");
        values.put(MediaStore.Audio.Media.ARTIST, "Someone New");
        values.put(MediaStore.Audio.Media.ALBUM, "Added Album");
        activity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        EventBus.getInstance().post(new RefreshEvent());
        AppStart.idle();
        choose(menu, R.id.popup_album_goto_artist);
        assertEquals("Nobody Known", ((CollapsingToolbarLayout) activity.findViewById(R.id.collapsing_toolbar)).getTitle());
    }

    @Test
    public void deleteFromSongAndAlbumRows() throws Exception {
        popup("Paper Boats", R.id.popup_song_delete);
        confirm();
        assertEquals(-1, id("Paper Boats"));
        assertNull(find(screen(), "Paper Boats"));
        open(R.id.menu_albums);
        // The album row's delete item has the id popup_artist_delete; once confirmed, it removes
        // both First Album songs from the media database and the row from the screen.
        popup("First Album", R.id.popup_artist_delete);
        confirm();
        assertEquals(-1, id("Morning Light"));
        assertEquals(-1, id("Evening Tide"));
        assertNull(find(screen(), "First Album"));
    }

    @Test
    public void deleteOnFavouritesAndRecentlyPlayedLeavesOnlyThatList() throws Exception {
        SongIdStore store = SongIdStore.getInstance(activity);
        long m = id("Morning Light"), e = id("Evening Tide"), p = id("Paper Boats");
        store.add(SongIdStore.FAVOURITES, m);
        store.add(SongIdStore.FAVOURITES, p);
        store.add(SongIdStore.RECENTLY_PLAYED, e);
        open(R.id.menu_favourites);
        // On favourites, the album's delete drops only that list's ids for the album, so m goes
        // and p stays, with no confirmation dialog.
        popup("First Album", R.id.popup_artist_delete);
        assertArrayEquals(new long[]{p}, store.getSongIds(SongIdStore.FAVOURITES));
        assertNull(find(screen(), "First Album"));
        open(R.id.menu_recently_played);
        popup("First Album", R.id.popup_artist_delete);
        assertArrayEquals(new long[0], store.getSongIds(SongIdStore.RECENTLY_PLAYED));
        // After both list deletes, all three songs remain in the media database.
        assertEquals(3, query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "_id", null).length);
    }
}
