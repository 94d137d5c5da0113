/*
 * Checks the lyrics view that sits inside main_root: it loads the playing song's lines, opens over
 * the root when the player panel is tapped, moves its current line as playback moves, closes when
 * tapped, and empties for a song without lyrics. LyricView's private fields are read by
 * reflection, and taps are sent as real touch events so the views' own touch handling runs.
 */
package com.renbevo.freemusic;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renbevo.freemusic.ui.activity.MainActivity;
import com.renbevo.freemusic.util.ThemeUtils;
import com.renbevo.freemusic.widget.LyricView;
import com.tubelistening.freemusic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerPanelTest {

    /**
     * getDeclaredField searches only the runtime class itself, so name must be declared there, not
     * in a superclass.
     */
    static Object field(Object object, String name) throws Exception {
        Field field = object.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(object);
    }

    static void idleFor(long ms) throws Exception {
        // Moves the main looper's clock forward first so delayed posts fall due, then lets
        // AppStart.idle run what is left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        AppStart.idle();
    }

    /** Taps the row of the songs list that shows the title: it plays. */
    static void play(MainActivity activity, String title) throws Exception {
        View view = MenusTest.find(activity.findViewById(R.id.fragment_container), title);
        // Climbs from the title text to its first clickable ancestor, the row that handles the
        // click.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idleFor(500);
    }

    static void tap(View view) throws Exception {
        long time = SystemClock.uptimeMillis();
        // A DOWN at (10, 10) and an UP 50 ms later form one tap rather than a long press or a
        // drag.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idleFor(500);
    }

    @Test
    public void lyricsSlideOpenFollowThePlaybackAndSlideBack() throws Exception {
        MainActivity activity = AppStart.start().get();
        ViewGroup root = (ViewGroup) activity.findViewById(R.id.main_root);
        TextView title = (TextView) activity.findViewById(R.id.panel_title);
        play(activity, "Morning Light");
        assertEquals("Morning Light", title.getText().toString());
        LyricView lyrics = null;
        // Keeps the last LyricView child of the root.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof LyricView) {
                lyrics = (LyricView) root.getChildAt(i);
            }
        }
        // Morning Light has five lyric lines.
        assertEquals(5, ((String[]) field(lyrics, "lines")).length);

        View panel = (View) title.getParent().getParent();
        tap(panel);
        // Opened, the lyrics take all of the root's height except the panel's.
        assertEquals(root.getHeight() - panel.getHeight(), lyrics.getLayoutParams().height);
        assertEquals(true, field(lyrics, "touchable"));
        assertEquals(ThemeUtils.getAccentColor(activity), field(lyrics, "highLightTextColor"));
        // 8.5 s falls just after the [00:08.20] line; the 400 ms idle lets the view's position
        // update run.
        PlaylistManager.seek(8500);
        idleFor(400);
        assertEquals(2, field(lyrics, "current"));

        tap(lyrics);
        // Tapping the open lyrics closes them to zero height and stops them taking touches.
        assertEquals(0, lyrics.getLayoutParams().height);
        assertEquals(false, field(lyrics, "touchable"));

        play(activity, "Paper Boats");
        assertEquals("Paper Boats", title.getText().toString());
        // Paper Boats, by an artist the server does not know, loads no lyric lines.
        assertEquals(0, ((String[]) field(lyrics, "lines")).length);
    }
}
