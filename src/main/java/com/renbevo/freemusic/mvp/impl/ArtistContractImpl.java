/*
 * Fetches every artist from ArtistRepository on the io scheduler and passes the list to the
 * attached view on the main thread. Call attachView before load, since the callback reads the
 * stored view.
 */
package com.renbevo.freemusic.mvp.impl;

import com.renbevo.freemusic.mvp.contract.artist.ArtistContract;
import com.renbevo.freemusic.mvp.model.Artist;
import com.renbevo.freemusic.mvp.repository.ArtistRepository;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads every artist for the artists list; the action selects nothing else.
 */
public class ArtistContractImpl implements ArtistContract {

    private final ArtistRepository repository;
    /**
     * Read when a result arrives, not when load is called.
     */
    private View view;

    public ArtistContractImpl(ArtistRepository repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
    }

    @Override
    public void load(String action) {
        // The action argument is not read; every call requests the full artist list.
        repository.getAllArtists()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Artist>>() {
                    @Override
                    public void call(List<Artist> result) {
                        view.showArtists(result);
                    }
                });
    }
}
