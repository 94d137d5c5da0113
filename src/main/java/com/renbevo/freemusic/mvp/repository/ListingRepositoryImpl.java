/*
 * Forwards an artist name to ApiService for Last.fm artist info and returns the Observable
 * unchanged. GetArtistInfo is built on top of it.
 */
package com.renbevo.freemusic.mvp.repository;

import com.renbevo.freemusic.api.model.ArtistInfo;
import com.renbevo.freemusic.network.api.ApiService;

public class ListingRepositoryImpl {

    private final ApiService service;

    public ListingRepositoryImpl(ApiService service) {
        this.service = service;
    }

    public rx.Observable<ArtistInfo> getArtistInfo(String artistName) {
        return service.getArtistInfo(artistName);
    }
}
