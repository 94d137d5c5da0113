/*
 * Passes lyrics requests straight to the lyrics repository. Title, artist and duration in
 * milliseconds reach it unchanged, and the returned Observable is the repository's own.
 */
package com.renbevo.freemusic.mvp.adapter;

import com.renbevo.freemusic.mvp.contract.LyricsContract;
import com.renbevo.freemusic.mvp.repository.LyricsRepositoryImpl;

public class LyricsAdapterImpl implements LyricsContract.Adapter {

    private final LyricsRepositoryImpl repository;

    public LyricsAdapterImpl(LyricsRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public rx.Observable<String> getLyrics(String title, String artist, long durationMs) {
        return repository.getLyrics(title, artist, durationMs);
    }
}
