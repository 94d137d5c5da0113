/*
 * Hands ApiService's song Observables straight back, with no caching or thread choice. Callers
 * subscribe and pick schedulers themselves, as each presenter does with io and the main thread.
 */
package com.renbevo.freemusic.mvp.repository;

import com.renbevo.freemusic.mvp.model.Song;
import com.renbevo.freemusic.network.api.ApiService;

import java.util.List;

import rx.Observable;

/**
 * The songs list and the play queue, from ApiService.
 */
public class ApiRepository {

    private final ApiService apiService;

    public ApiRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    public Observable<List<Song>> getAllSongs() {
        return apiService.getAllSongs();
    }

    public Observable<List<Song>> getQueueSongs() {
        return apiService.getQueueSongs();
    }
}
