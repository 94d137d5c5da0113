/*
 * Asks LibraryRepository for the albums of the given action on the io scheduler and shows them on
 * the main thread. attachView must come first, because the callback calls the stored view.
 */
package com.renbevo.freemusic.mvp.impl;

import com.renbevo.freemusic.mvp.contract.library.LibraryContract;
import com.renbevo.freemusic.mvp.model.Album;
import com.renbevo.freemusic.mvp.repository.LibraryRepository;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the albums of the list's action: favourites, recently played, or all.
 */
public class LibraryContractImpl implements LibraryContract {

    private final LibraryRepository repository;
    /**
     * Read when a result arrives, so a view attached later receives results of earlier loads.
     */
    private View view;

    public LibraryContractImpl(LibraryRepository repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
    }

    @Override
    public void load(String action) {
        // The action is passed on unchanged, so the repository alone decides which albums it
        // selects.
        repository.getAlbums(action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Album>>() {
                    @Override
                    public void call(List<Album> result) {
                        view.showAlbums(result);
                    }
                });
    }
}
