package com.renbevo.freemusic.mvp.contract;

/**
 * The lyrics of the playing song, asked for by the player panel.
 */
public interface LyricsContract {

    /**
     * Takes the song's title, its artist and its duration in milliseconds.
     */
    interface Adapter {
        /**
         * The song's lyrics as LRC text; empty when none are found.
         */
        rx.Observable<String> getLyrics(String title, String artist, long durationMs);
    }
}
