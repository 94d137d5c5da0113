/*
 * Passes getAllArtists through to ApiService unchanged, with no caching, threading or subscribing,
 * so each call returns ApiService's own Observable.
 */
package com.renbevo.freemusic.mvp.repository;

import com.renbevo.freemusic.mvp.model.Artist;
import com.renbevo.freemusic.network.api.ApiService;

import java.util.List;

import rx.Observable;

/**
 * The artists list, from ApiService.
 */
public class ArtistRepository {

    private final ApiService apiService;

    public ArtistRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    public Observable<List<Artist>> getAllArtists() {
        return apiService.getAllArtists();
    }
}
