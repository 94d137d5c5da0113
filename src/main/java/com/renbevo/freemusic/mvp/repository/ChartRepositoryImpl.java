package com.renbevo.freemusic.mvp.repository;

import com.renbevo.freemusic.network.api.ApiService;

/**
 * The chart module's repository around ApiService; its adapter calls nothing on it.
 */
public class ChartRepositoryImpl {

    private final ApiService apiService;

    public ChartRepositoryImpl(ApiService apiService) {
        this.apiService = apiService;
    }
}
