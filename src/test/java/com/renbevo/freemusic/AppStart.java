/*
 * Builds the test environment the other tests share, then runs the app and prints and renders its
 * screen. prepare must run before any activity is built: it nulls the app's static singletons and
 * PlaylistManager.service, fills the MediaStoreStub provider with SONGS, points the Last.fm and
 * lyrics base URLs at one ApiServerStub server kept for the whole JVM, grants storage access and
 * binds LocalMusicService. start runs prepare, sets up MainActivity and calls idle. idle
 * alternates looper runs with short sleeps so that background threads can post their results.
 * texts and screenshot turn a view tree into printed text and a 480 by 800 PNG.
 */
package com.renbevo.freemusic;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.renbevo.freemusic.ads.AdManager;
import com.renbevo.freemusic.provider.SongIdStore;
import com.renbevo.freemusic.stub.ApiServerStub;
import com.renbevo.freemusic.stub.MediaStoreStub;
import com.renbevo.freemusic.ui.activity.MainActivity;
import com.renbevo.freemusic.util.AppPreferences;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric through the real AppApplication and MainActivity, with a few songs
 * in the media stand-in and the network stand-in running, prints the texts on the screen and saves a
 * PNG of it in target/. -Dscreen=TITLE opens the screen of that options menu title first.
 * The tests use its setup too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** Title, artist, album and duration in ms of the songs put into the media stand-in. */
    public static final Object[][] SONGS = {
            {"Morning Light", "Aurora Lane", "First Album", 180000},
            {"Evening Tide", "Aurora Lane", "First Album", 200000},
            {"Paper Boats", "Nobody Known", "Second Album", 150000},
    };

    /**
     * Static so that only the first prepare in a JVM starts a server; each later test reuses it
     * and reads its port.
     */
    static HttpServer server;

    /**
     * Registers the media stand-in with the songs, points the network settings at the server
     * stand-in, grants storage access and makes the service bindable.
     */
    public static void prepare() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's singletons outlive a test's Application: each test starts them anew.
        for (Class<?> type : new Class<?>[]{AppPreferences.class, SongIdStore.class, EventBus.class, AdManager.class}) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        // PlaylistManager's static service is cleared for the same reason as the singletons above.
        PlaylistManager.service = null;
        // MediaStore URIs use the authority "media", so the inserts below and the app's own
        // queries reach MediaStoreStub.
        Robolectric.setupContentProvider(MediaStoreStub.class, "media");
        for (Object[] song : SONGS) {
            // Each song's path is built from its title, and the same path is registered with
            // ShadowMediaPlayer with the song's duration and a preparation delay of 0, so the
            // player accepts it as a data source.
            String path = "/sdcard/Music/" + song[0] + ".mp3";
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media.TITLE, (String) song[0]);
            values.put(MediaStore.Audio.Media.ARTIST, (String) song[1]);
            values.put(MediaStore.Audio.Media.ALBUM, (String) song[2]);
            values.put(MediaStore.Audio.Media.DURATION, (Integer) song[3]);
            values.put(MediaStore.Audio.Media.DATA, path);
            app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path),
                    new ShadowMediaPlayer.MediaInfo((Integer) song[3], 0));
        }
        // Port 0 is passed on the first call only; later calls keep the running server.
        if (server == null) {
            server = ApiServerStub.start(0);
        }
        // The Last.fm base adds "2.0/" to the server root, while the lyrics base is the root
        // itself.
        String base = "http://localhost:" + server.getAddress().getPort() + "/";
        // commit writes synchronously, so the URLs are stored before the activity reads them.
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(AppPreferences.LASTFM_BASE_URL, base + "2.0/")
                .putString(AppPreferences.LYRICS_BASE_URL, base)
                .commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Robolectric hands this one service's binder to every bindService call for
        // LocalMusicService, so the app and PlaylistManager work with this instance.
        LocalMusicService service = Robolectric.setupService(LocalMusicService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, LocalMusicService.class), service.onBind(new Intent()));
    }

    public static ActivityController<MainActivity> start() throws Exception {
        prepare();
        // setup runs create, start, postCreate, resume and visible; idle then lets the first lists
        // load.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    /** Lets the background loads finish and runs what they post to the main thread. */
    public static void idle() throws InterruptedException {
        // Thirty rounds of running the main looper and sleeping 20 ms give background threads
        // about 600 ms to post. The final idle runs whatever arrived during the last sleep.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown text views, one a line, in layout order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // A hidden view returns before its text or children are read, so an invisible or gone
        // parent hides its whole subtree; empty texts add no line.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    static void screenshot(View root, String file) throws Exception {
        // The tree is measured and laid out at exactly 480 by 800 before drawing; NATIVE graphics
        // mode makes the draw produce real pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void startApp() throws Exception {
        Activity activity = start().get();
        View root = activity.getWindow().getDecorView();
        // Without -Dscreen the property is empty and the main screen is printed as started.
        String screen = System.getProperty("screen", "");
        if (!screen.isEmpty()) {
            // A PopupMenu's empty Menu gives onCreateOptionsMenu something to fill without an
            // action bar.
            Menu menu = new PopupMenu(activity, root).getMenu();
            activity.onCreateOptionsMenu(menu);
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                // Titles compare without regard to case, and each matching item is selected, not
                // just the first.
                if (screen.equalsIgnoreCase(String.valueOf(item.getTitle()))) {
                    activity.onOptionsItemSelected(item);
                }
            }
            idle();
            // If the item started an activity, that activity is built from the intent's class name
            // and printed. Otherwise a showing dialog's window is printed, or, failing that, the
            // main screen.
            Intent next = shadowOf(activity).getNextStartedActivity();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (next != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
                idle();
                root = activity.getWindow().getDecorView();
            } else if (dialog != null && dialog.isShowing()) {
                root = dialog.getWindow().getDecorView();
            }
        }
        System.out.println("=== Screen of " + activity.getClass().getSimpleName() + (screen.isEmpty() ? "" : " (" + screen + ")"));
        System.out.print(texts(root));
        screenshot(root, "target/screen.png");
        System.out.println("=== Saved target/screen.png");
    }
}
