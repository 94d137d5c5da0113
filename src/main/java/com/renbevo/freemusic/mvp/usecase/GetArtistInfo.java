/*
 * Use case that turns a request holding an artist name into a response holding the repository's
 * artist-info Observable. execute does not subscribe, so nothing arrives until the caller
 * subscribes to the response's getArtistInfo().
 */
package com.renbevo.freemusic.mvp.usecase;

import com.renbevo.freemusic.api.model.ArtistInfo;
import com.renbevo.freemusic.mvp.repository.ListingRepositoryImpl;

/**
 * Loads an artist's Last.fm info, with its artwork URLs.
 */
public class GetArtistInfo {

    private final ListingRepositoryImpl repository;

    public GetArtistInfo(ListingRepositoryImpl repository) {
        this.repository = repository;
    }

    public ResponseValue execute(RequestValues values) {
        // artistName is read directly here, because an outer class may access the private fields
        // of its nested classes.
        return new ResponseValue(repository.getArtistInfo(values.artistName));
    }

    public static final class RequestValues {
        private final String artistName;

        public RequestValues(String artistName) {
            this.artistName = artistName;
        }
    }

    public static final class ResponseValue {
        private final rx.Observable<ArtistInfo> artistInfo;

        ResponseValue(rx.Observable<ArtistInfo> artistInfo) {
            this.artistInfo = artistInfo;
        }

        public rx.Observable<ArtistInfo> getArtistInfo() {
            return artistInfo;
        }
    }
}
