/*
 * A view is attached, then load(artistId) delivers that artist's songs to the view's showSongs.
 */
package com.renbevo.freemusic.mvp.contract.track;

import com.renbevo.freemusic.mvp.model.Song;
import java.util.List;

/**
 * Presenter of the artist's songs list.
 */
public interface TrackContract {

    void attachView(View view);

    void load(long artistId);

    interface View {
        void showSongs(List<Song> songs);
    }
}
