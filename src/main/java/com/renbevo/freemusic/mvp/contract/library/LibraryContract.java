package com.renbevo.freemusic.mvp.contract.library;

import com.renbevo.freemusic.mvp.model.Album;
import java.util.List;

/**
 * Presenter of the album lists: all albums, or those of the favourites or recently played songs, by action.
 */
public interface LibraryContract {

    void attachView(View view);

    /**
     * The action selects favourites or recently played; any other value gives all albums.
     */
    void load(String action);

    interface View {
        void showAlbums(List<Album> albums);
    }
}
