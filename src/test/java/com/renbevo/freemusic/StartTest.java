/*
 * Checks start-up: with storage read access denied the activity asks for it and shows no songs
 * until the permission result arrives, and with access granted it shows all songs at once. The
 * second test then selects every options menu item in turn and records what each one opened, a
 * started activity, the queue dialog or the fragment in the container, as "title=name" lines.
 */
package com.renbevo.freemusic;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.widget.PopupMenu;

import com.renbevo.freemusic.ui.activity.MainActivity;
import com.tubelistening.freemusic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void withoutStorageAccessAsksForItAndLoadsOnceGranted() throws Exception {
        AppStart.prepare();
        Application app = RuntimeEnvironment.getApplication();
        // Denied before the activity is built, so its creation sees no access.
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppStart.idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertEquals("", LibraryListsTest.shown(activity));

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Delivered with the request's own code and permissions, as the system would after the
        // user grants.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        AppStart.idle();
        assertEquals(LibraryListsTest.ALL_SONGS, LibraryListsTest.shown(activity));
    }

    @Test
    public void showsTheSongsFirstAndTheMenuOpensEveryScreen() throws Exception {
        MainActivity activity = AppStart.start().get();
        // AppStart.start leaves access granted, so no request is made.
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
        assertEquals(LibraryListsTest.ALL_SONGS, LibraryListsTest.shown(activity));

        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        activity.onCreateOptionsMenu(menu);
        StringBuilder opened = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            activity.onOptionsItemSelected(menu.getItem(i));
            AppStart.idle();
            // Consuming the intent here means each later item only sees an activity it started
            // itself.
            Intent started = shadowOf(activity).getNextStartedActivity();
            Fragment queue = activity.getSupportFragmentManager().findFragmentByTag("play_queue");
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            // A started activity is reported first, by its class name with the package cut off at
            // the last dot; otherwise the queue dialog; otherwise the container's fragment plus
            // its "action" argument if it has arguments.
            opened.append(menu.getItem(i).getTitle()).append('=').append(started != null
                    ? started.getComponent().getClassName().replaceAll(".*\\.", "")
                    : queue != null ? queue.getClass().getSimpleName()
                    : shown.getClass().getSimpleName() + (shown.getArguments() == null ? "" : " " + shown.getArguments().getString("action")))
                    .append('\n');
        }
        assertEquals("Albums=AlbumFragment navigate_all_album\n"
                + "Artists=ArtistFragment\n"
                + "Search=SearchFragment\n"
                + "Favourites=AlbumFragment navigate_playlist_favourate\n"
                + "Recently played=AlbumFragment navigate_playlist_recentplay\n"
                + "Play queue=PlayqueueDialog\n"
                + "Settings=SettingActivity\n"
                + "YouTube channel=WebActivity\n", opened.toString());
    }
}
