package com.renbevo.freemusic.mvp.contract.playlist;

import com.renbevo.freemusic.mvp.model.Song;
import java.util.List;

/**
 * Presenter of the artist detail screen: the songs its play button plays.
 */
public interface PlaylistContract {

    void attachView(View view);

    /**
     * artistId is an Artist.id from the media database.
     */
    void load(long artistId);

    interface View {
        void showSongs(List<Song> songs);
    }
}
