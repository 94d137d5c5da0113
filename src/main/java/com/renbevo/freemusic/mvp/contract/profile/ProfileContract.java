package com.renbevo.freemusic.mvp.contract.profile;

import com.renbevo.freemusic.mvp.model.Song;
import java.util.List;

/**
 * Presenter of the album detail screen: the album's songs.
 */
public interface ProfileContract {

    void attachView(View view);

    /**
     * albumId is an Album.id from the media database.
     */
    void load(long albumId);

    interface View {
        void showSongs(List<Song> songs);
    }
}
