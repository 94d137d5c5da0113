package com.renbevo.freemusic.mvp.repository;

import com.renbevo.freemusic.network.api.ApiService;

/**
 * The artist module's repository around ApiService; its adapter calls nothing on it.
 */
public class ArtistRepositoryImpl {

    private final ApiService apiService;

    public ArtistRepositoryImpl(ApiService apiService) {
        this.apiService = apiService;
    }
}
