package com.renbevo.freemusic.mvp.repository;

import com.renbevo.freemusic.network.api.ApiService;

/**
 * The album module's repository around ApiService; its adapter calls nothing on it.
 */
public class AlbumRepositoryImpl {

    private final ApiService apiService;

    public AlbumRepositoryImpl(ApiService apiService) {
        this.apiService = apiService;
    }
}
