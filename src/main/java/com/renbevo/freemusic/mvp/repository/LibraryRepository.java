/*
 * Forwards the action string to ApiService.getAlbums, which picks favourites, recently played or
 * all albums from it. Any value other than its two literals gives all albums.
 */
package com.renbevo.freemusic.mvp.repository;

import com.renbevo.freemusic.mvp.model.Album;
import com.renbevo.freemusic.network.api.ApiService;

import java.util.List;

import rx.Observable;

/**
 * The album lists, from ApiService.
 */
public class LibraryRepository {

    private final ApiService apiService;

    public LibraryRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    public Observable<List<Album>> getAlbums(String action) {
        return apiService.getAlbums(action);
    }
}
