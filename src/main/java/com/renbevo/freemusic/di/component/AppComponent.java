/*
 * Lists the screen types the component can fill and the lyrics adapter it exposes;
 * DaggerAppComponent implements it, sending each inject call to a members injector built for that
 * exact screen type.
 */
package com.renbevo.freemusic.di.component;

import com.renbevo.freemusic.injection.component.ApplicationComponent;
import com.renbevo.freemusic.mvp.contract.LyricsContract;
import com.renbevo.freemusic.ui.dialogs.PlayqueueDialog;
import com.renbevo.freemusic.ui.fragment.AlbumDetailFragment;
import com.renbevo.freemusic.ui.fragment.AlbumFragment;
import com.renbevo.freemusic.ui.fragment.ArtistDetailFragment;
import com.renbevo.freemusic.ui.fragment.ArtistFragment;
import com.renbevo.freemusic.ui.fragment.ArtistMusicFragment;
import com.renbevo.freemusic.ui.fragment.SearchFragment;
import com.renbevo.freemusic.ui.fragment.SongsFragment;

/**
 * The application's component: injects the screens' presenters and hands out the lyrics adapter.
 */
public interface AppComponent extends ApplicationComponent {

    /**
     * Each inject overload takes one concrete screen type; a subclass calls the overload of its
     * declared type.
     */
    void inject(SongsFragment fragment);

    void inject(AlbumFragment fragment);

    void inject(ArtistFragment fragment);

    void inject(AlbumDetailFragment fragment);

    void inject(ArtistDetailFragment fragment);

    void inject(ArtistMusicFragment fragment);

    void inject(SearchFragment fragment);

    void inject(PlayqueueDialog dialog);

    /**
     * PlayerPanel reaches this through the application's component to fetch lyrics for the loaded
     * track.
     */
    LyricsContract.Adapter lyricsAdapter();
}
