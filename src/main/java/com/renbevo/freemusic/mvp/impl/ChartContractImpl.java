/*
 * Fetches every song from ApiRepository on the io scheduler and passes the list to the attached
 * view on the main thread. Call attachView before load, since the callback reads the stored view.
 */
package com.renbevo.freemusic.mvp.impl;

import com.renbevo.freemusic.mvp.contract.chart.ChartContract;
import com.renbevo.freemusic.mvp.model.Song;
import com.renbevo.freemusic.mvp.repository.ApiRepository;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads every song for the songs list; the action selects nothing else.
 */
public class ChartContractImpl implements ChartContract {

    private final ApiRepository repository;
    /**
     * Read when a result arrives, not when load is called.
     */
    private View view;

    public ChartContractImpl(ApiRepository repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
    }

    @Override
    public void load(String action) {
        // The action argument is not read; every call requests the full song list.
        repository.getAllSongs()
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
