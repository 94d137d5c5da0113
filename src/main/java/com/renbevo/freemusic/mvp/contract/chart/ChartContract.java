/*
 * A view is attached, then load(action) delivers the songs list to the view's showSongs.
 */
package com.renbevo.freemusic.mvp.contract.chart;

import com.renbevo.freemusic.mvp.model.Song;
import java.util.List;

/**
 * Presenter of the songs list.
 */
public interface ChartContract {

    void attachView(View view);

    void load(String action);

    interface View {
        void showSongs(List<Song> songs);
    }
}
