/*
 * Presenter that asks ProfileRepository for one album's songs and passes the list to the attached
 * view. attachView must have run before a result arrives, because the callback reads the view
 * field only when the list is delivered.
 */
package com.renbevo.freemusic.mvp.impl;

import com.renbevo.freemusic.mvp.contract.profile.ProfileContract;
import com.renbevo.freemusic.mvp.model.Song;
import com.renbevo.freemusic.mvp.repository.ProfileRepository;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the album's songs for the album detail screen.
 */
public class ProfileContractImpl implements ProfileContract {

    private final ProfileRepository repository;
    private View view;

    public ProfileContractImpl(ProfileRepository repository) {
        this.repository = repository;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
    }

    @Override
    public void load(long albumId) {
        // The query runs on the io scheduler and the result comes back on the Android main thread,
        // so showSongs may touch views directly.
        repository.getSongsForAlbum(albumId)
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
