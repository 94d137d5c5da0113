package com.renbevo.freemusic.mvp.contract.album;

import com.renbevo.freemusic.mvp.model.Song;
import java.util.List;

/**
 * Presenter of the play queue dialog: the songs of the queue in order.
 */
public interface AlbumContract {

    /**
     * Call before load; the songs go to the view attached then.
     */
    void attachView(View view);

    void load();

    interface View {
        void showSongs(List<Song> songs);
    }
}
