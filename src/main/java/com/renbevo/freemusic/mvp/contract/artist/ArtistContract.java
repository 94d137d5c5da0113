/*
 * A view is attached, then load(action) delivers the artists list to the view's showArtists.
 */
package com.renbevo.freemusic.mvp.contract.artist;

import com.renbevo.freemusic.mvp.model.Artist;
import java.util.List;

/**
 * Presenter of the artists list.
 */
public interface ArtistContract {

    void attachView(View view);

    void load(String action);

    interface View {
        void showArtists(List<Artist> artists);
    }
}
