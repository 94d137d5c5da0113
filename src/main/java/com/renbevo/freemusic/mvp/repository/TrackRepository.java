/*
 * Forwards an artist id to ApiService.getSongsForArtist and returns the Observable untouched.
 * TrackContractImpl subscribes to it and sets its threads.
 */
package com.renbevo.freemusic.mvp.repository;

import com.renbevo.freemusic.mvp.model.Song;
import com.renbevo.freemusic.network.api.ApiService;

import java.util.List;

import rx.Observable;

/**
 * The songs of the artist songs list, from ApiService.
 */
public class TrackRepository {

    private final ApiService apiService;

    public TrackRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    public Observable<List<Song>> getSongsForArtist(long artistId) {
        return apiService.getSongsForArtist(artistId);
    }
}
