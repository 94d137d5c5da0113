/*
 * Opens detail screens by replacing whatever fills R.id.fragment_container. Each step is added to
 * the back stack, so Back returns to the previous screen. Every method casts the Activity to
 * FragmentActivity, so callers must pass one.
 */
package com.renbevo.freemusic.util;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Pair;
import android.view.View;

import com.renbevo.freemusic.ui.fragment.AlbumDetailFragment;
import com.renbevo.freemusic.ui.fragment.ArtistDetailFragment;
import com.tubelistening.freemusic.R;

/**
 * Swaps the screens shown in the main activity's fragment container.
 */
public class NavigationHelper {

    public static void goToAlbum(Activity activity, long albumId, String title) {
        navigateTo(activity, AlbumDetailFragment.newInstance(albumId, title));
    }

    public static void goToArtist(Activity activity, long artistId, String name) {
        navigateTo(activity, ArtistDetailFragment.newInstance(artistId, name));
    }

    /**
     * Opens the artist with the tapped artwork as the shared element.
     */
    public static void navigateToArtist(Activity activity, long artistId, String name, Pair<View, String> transitionViews) {
        FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
        // Shared-element transitions exist only from Lollipop on; older devices get a plain
        // replace.
        if (MusicUtils.isLollipop()) {
            transaction.addSharedElement(transitionViews.first, transitionViews.second);
        }
        // commit schedules the change, and it throws if called after the activity has saved its
        // state.
        transaction.replace(R.id.fragment_container, ArtistDetailFragment.newInstance(artistId, name)).addToBackStack(null).commit();
    }

    /**
     * Shared by goToAlbum and goToArtist.
     */
    public static void navigateTo(Activity activity, Fragment fragment) {
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment).addToBackStack(null).commit();
    }
}
