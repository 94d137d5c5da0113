/*
 * Main screen activity that reads the theme key, builds the player panel, binds to PlaylistManager
 * and shows SongsFragment on first start. It asks for storage access when it is missing. A granted
 * request posts a LoadEvent, so lists waiting for access can load. The options menu opens the
 * other screens through NavigationHelper, the play queue dialog, settings or WebActivity.
 */
package com.renbevo.freemusic.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.renbevo.freemusic.EventBus;
import com.renbevo.freemusic.PlayerPanel;
import com.renbevo.freemusic.PlaylistManager;
import com.renbevo.freemusic.event.LoadEvent;
import com.renbevo.freemusic.permission.PermissionHelper;
import com.renbevo.freemusic.ui.dialogs.PlayqueueDialog;
import com.renbevo.freemusic.ui.fragment.AlbumFragment;
import com.renbevo.freemusic.ui.fragment.ArtistFragment;
import com.renbevo.freemusic.ui.fragment.SearchFragment;
import com.renbevo.freemusic.ui.fragment.SongsFragment;
import com.renbevo.freemusic.util.NavigationHelper;
import com.renbevo.freemusic.util.ThemeUtils;
import com.renbevo.freemusic.youtube.webview.WebActivity;
import com.tubelistening.freemusic.R;

/**
 * The launcher: the songs list first, the now-playing panel below, every other screen from the menu.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Matched in onRequestPermissionsResult to recognise the storage request.
     */
    private static final int REQUEST_READ_STORAGE = 1;

    private PlaylistManager.ServiceToken token;
    private PlayerPanel playerPanel;
    /**
     * Read in onCreate; onResume compares it with the current key to decide on recreate().
     */
    private String themeKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        themeKey = ThemeUtils.getThemeKey(this);
        com.afollestad.appthemeengine.g.a(this, themeKey);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        playerPanel = new PlayerPanel(this, (CoordinatorLayout) findViewById(R.id.main_root));
        // Kept for PlaylistManager.unbind in onDestroy. Each onCreate binds once and each
        // onDestroy unbinds once, so a recreate() also rebinds.
        token = PlaylistManager.bind(this, null);
        // After recreation the fragment manager restores the earlier fragment itself, and adding
        // SongsFragment again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new SongsFragment()).commit();
        }
        // canReadStorage is true without asking wherever AppUtils says runtime permissions are not
        // required.
        if (!PermissionHelper.canReadStorage()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ_STORAGE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A theme changed on the settings screen is taken on return.
        if (!themeKey.equals(ThemeUtils.getThemeKey(this))) {
            recreate();
        } else {
            com.afollestad.appthemeengine.g.a(this, themeKey);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is requested, so only the first result is checked. An empty
        // grantResults, as when the request is interrupted, posts nothing and the lists keep
        // waiting.
        if (requestCode == REQUEST_READ_STORAGE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            EventBus.getInstance().post(new LoadEvent());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_albums:
                NavigationHelper.navigateTo(this, AlbumFragment.newInstance(AlbumFragment.ACTION_ALL_ALBUMS));
                return true;
            case R.id.menu_artists:
                NavigationHelper.navigateTo(this, new ArtistFragment());
                return true;
            case R.id.menu_search:
                NavigationHelper.navigateTo(this, new SearchFragment());
                return true;
            case R.id.menu_favourites:
                // These strings must match the literals ApiServiceImpl.getAlbums compares against,
                // or the screen shows all albums instead.
                NavigationHelper.navigateTo(this, AlbumFragment.newInstance("navigate_playlist_favourate"));
                return true;
            case R.id.menu_recently_played:
                NavigationHelper.navigateTo(this, AlbumFragment.newInstance("navigate_playlist_recentplay"));
                return true;
            case R.id.menu_play_queue:
                new PlayqueueDialog().show(getSupportFragmentManager(), "play_queue");
                return true;
            case R.id.menu_settings:
                startActivity(new Intent(this, SettingActivity.class));
                return true;
            case R.id.menu_youtube:
                WebActivity.openChannel(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        playerPanel.release();
        PlaylistManager.unbind(token);
        super.onDestroy();
    }
}
