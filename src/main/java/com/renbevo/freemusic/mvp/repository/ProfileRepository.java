/*
 * Forwards an album id to ApiService.getSongsForAlbum and returns the Observable untouched.
 * ProfileContractImpl subscribes to it and sets its threads.
 */
package com.renbevo.freemusic.mvp.repository;

import com.renbevo.freemusic.mvp.model.Song;
import com.renbevo.freemusic.network.api.ApiService;

import java.util.List;

import rx.Observable;

/**
 * The songs of the album detail screen, from ApiService.
 */
public class ProfileRepository {

    private final ApiService apiService;

    public ProfileRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    public Observable<List<Song>> getSongsForAlbum(long albumId) {
        return apiService.getSongsForAlbum(albumId);
    }
}
