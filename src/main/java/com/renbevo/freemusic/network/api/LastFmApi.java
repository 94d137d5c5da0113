package com.renbevo.freemusic.network.api;

import com.renbevo.freemusic.api.model.ArtistInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Last.fm web service, relative to its 2.0/ base URL.
 */
public interface LastFmApi {

    /**
     * Retrofit appends the artist and api_key queries to these fixed parameters.
     */
    @GET("?method=artist.getinfo&format=json")
    rx.Observable<ArtistInfo> getArtistInfo(@Query("artist") String artist, @Query("api_key") String apiKey);
}
