/*
 * Forwards a search query to ApiService and returns its Observable of mixed result objects
 * unchanged, leaving subscription and threads to the caller.
 */
package com.renbevo.freemusic.mvp.repository;

import com.renbevo.freemusic.network.api.ApiService;

import java.util.List;

import rx.Observable;

/**
 * The search results, from ApiService.
 */
public class GenreRepository {

    private final ApiService apiService;

    public GenreRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    public Observable<List<Object>> search(String query) {
        return apiService.search(query);
    }
}
