/*
 * setUp starts the app, queues three songs with playAll, fills an options menu, selects the item
 * titled "Play queue" and keeps the view of the dialog fragment shown under the tag "play_queue".
 * The tests click controls inside that view and check PlaylistManager's queue and modes, and
 * whether the fragment is still attached, since it is looked up again on each call.
 */
package com.renbevo.freemusic;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renbevo.freemusic.ui.activity.MainActivity;
import com.renbevo.freemusic.util.MusicUtils;
import com.tubelistening.freemusic.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The play queue dialog opened from the main menu while the queue Paper Boats (3), Morning Light (1),
 * Evening Tide (2) plays.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayqueueDialogTest {

    MainActivity activity;
    View view;

    @Before
    public void setUp() throws Exception {
        activity = AppStart.start().get();
        // Starts playing the queue at position 0, Paper Boats.
        PlaylistManager.playAll(activity, new long[]{3, 1, 2}, 0, -1L, MusicUtils.IdType.NA, false);
        // The PopupMenu only supplies an empty Menu for the activity to fill; it is never shown,
        // so it needs no anchor.
        Menu menu = new PopupMenu(activity, null).getMenu();
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            // getTitle returns a CharSequence, hence contentEquals.
            if ("Play queue".contentEquals(menu.getItem(i).getTitle())) {
                activity.onOptionsItemSelected(menu.getItem(i));
            }
        }
        AppStart.idle();
        view = dialog().getView();
    }

    /**
     * Returns null once the dialog has been dismissed and removed.
     */
    Fragment dialog() {
        return activity.getSupportFragmentManager().findFragmentByTag("play_queue");
    }

    /**
     * The 10 ms idle lets posted click work run before the next assertion.
     */
    void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    @Test
    public void listsQueueAndStepsPlayModes() {
        // The current mode label, then title and artist for each entry in queue order.
        assertEquals("Shuffle\nPaper Boats\nNobody Known\nMorning Light\nAurora Lane\nEvening Tide\nAurora Lane\n",
                AppStart.texts(view));
        String[] shown = {"Repeat all", "Repeat one", "Shuffle"};
        // Starting from shuffle, each tap steps through repeat all, repeat one and back to
        // shuffle, with the repeat value set to REPEAT_ALL in shuffle as well.
        int[][] modes = {{LocalMusicService.SHUFFLE_NONE, LocalMusicService.REPEAT_ALL},
                {LocalMusicService.SHUFFLE_NONE, LocalMusicService.REPEAT_CURRENT},
                {LocalMusicService.SHUFFLE_NORMAL, LocalMusicService.REPEAT_ALL}};
        for (int i = 0; i < shown.length; i++) {
            click(view.findViewById(R.id.iv_play_mode));
            assertEquals(shown[i], ((TextView) view.findViewById(R.id.tv_play_mode)).getText().toString());
            assertArrayEquals(modes[i], new int[]{PlaylistManager.getShuffleModeValue(), PlaylistManager.getRepeatModeValue()});
        }
    }

    @Test
    public void clearAllAsksFirst() {
        click(view.findViewById(R.id.clear_all));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Cancelling the confirm dialog keeps the three songs and the queue dialog.
        click(confirm.getActionButton(DialogAction.NEGATIVE));
        assertEquals(3, PlaylistManager.getQueueLength());
        assertNotNull(dialog());

        click(view.findViewById(R.id.clear_all));
        confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Confirming empties the queue and dismisses the queue dialog.
        click(confirm.getActionButton(DialogAction.POSITIVE));
        assertEquals(0, PlaylistManager.getQueueLength());
        assertNull(dialog());
    }

    @Test
    public void removingTheLastItemCloses() {
        RecyclerView list = (RecyclerView) view.findViewById(R.id.recycler_view_songs);
        // Removing position 0 of {3, 1, 2} leaves {1, 2}; then position 1 leaves {1}, and the
        // dialog stays open while one song remains.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.remove_from_queue));
        assertArrayEquals(new long[]{1, 2}, PlaylistManager.getQueue());
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.remove_from_queue));
        assertArrayEquals(new long[]{1}, PlaylistManager.getQueue());
        assertNotNull(dialog());
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.remove_from_queue));
        assertEquals(0, PlaylistManager.getQueueLength());
        assertNull(dialog());
    }
}
