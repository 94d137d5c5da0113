/*
 * Fetches the play queue's songs from ApiRepository on the io scheduler and hands them to the
 * attached view on the main thread. attachView must run before load, because the result callback
 * calls the stored view.
 */
package com.renbevo.freemusic.mvp.impl;

import com.renbevo.freemusic.mvp.contract.album.AlbumContract;
import com.renbevo.freemusic.mvp.model.Song;
import com.renbevo.freemusic.mvp.repository.ApiRepository;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the songs of the play queue for the play queue dialog.
 */
public class AlbumContractImpl implements AlbumContract {

    private final ApiRepository repository;
    /**
     * Set by attachView; each result goes to whichever view is held when it arrives, not when load
     * was called.
     */
    private View view;

    public AlbumContractImpl(ApiRepository repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
    }

    @Override
    public void load() {
        repository.getQueueSongs()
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
