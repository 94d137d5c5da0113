/*
 * Sends the typed query to GenreRepository on the io scheduler and shows the mixed results on the
 * main thread. attachView must come first, because the callback calls the stored view.
 */
package com.renbevo.freemusic.mvp.impl;

import com.renbevo.freemusic.mvp.contract.genre.GenreContract;
import com.renbevo.freemusic.mvp.repository.GenreRepository;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Searches songs, albums and artists for the search screen.
 */
public class GenreContractImpl implements GenreContract {

    private final GenreRepository repository;
    private View view;

    public GenreContractImpl(GenreRepository repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
    }

    @Override
    public void search(String query) {
        // The query goes to the repository as given, and each call starts its own subscription, so
        // every search's results reach the view as they arrive.
        repository.search(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Object>>() {
                    @Override
                    public void call(List<Object> result) {
                        view.showResults(result);
                    }
                });
    }
}
