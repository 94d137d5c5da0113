/*
 * Passes a song's title, artist and duration in milliseconds to ApiService.getLyrics and returns
 * its Observable of lyric text unchanged.
 */
package com.renbevo.freemusic.mvp.repository;

import com.renbevo.freemusic.network.api.ApiService;

public class LyricsRepositoryImpl {

    private final ApiService service;

    public LyricsRepositoryImpl(ApiService service) {
        this.service = service;
    }

    public rx.Observable<String> getLyrics(String title, String artist, long durationMs) {
        return service.getLyrics(title, artist, durationMs);
    }
}
