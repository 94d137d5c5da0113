/*
 * Presenter that asks PlaylistRepository for one artist's songs and passes the list to the
 * attached view. attachView must have run before a result arrives, because the callback reads the
 * view field only when the list is delivered.
 */
package com.renbevo.freemusic.mvp.impl;

import com.renbevo.freemusic.mvp.contract.playlist.PlaylistContract;
import com.renbevo.freemusic.mvp.model.Song;
import com.renbevo.freemusic.mvp.repository.PlaylistRepository;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the artist's songs for the artist detail screen.
 */
public class PlaylistContractImpl implements PlaylistContract {

    private final PlaylistRepository repository;
    private View view;

    public PlaylistContractImpl(PlaylistRepository repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
    }

    @Override
    public void load(long artistId) {
        // The query runs on the io scheduler and the result comes back on the Android main thread,
        // so showSongs may touch views directly.
        repository.getSongsForArtist(artistId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Song>>() {
                    @Override
                    public void call(List<Song> result) {
                        view.showSongs(result);
                    }
                });
    }
}
