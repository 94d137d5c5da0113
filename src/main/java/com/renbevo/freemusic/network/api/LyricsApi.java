package com.renbevo.freemusic.network.api;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Lyrics service: a search by keyword and duration gives candidates, a download gives one of them.
 */
public interface LyricsApi {

    /**
     * Retrofit appends keyword and duration; the duration is sent in milliseconds.
     */
    @GET("search?ver=1&man=yes&client=pc")
    rx.Observable<SearchResult> search(@Query("keyword") String keyword, @Query("duration") long durationMs);

    @GET("download?ver=1&client=pc&fmt=lrc&charset=utf8")
    rx.Observable<Download> download(@Query("id") String id, @Query("accesskey") String accessKey);

    /**
     * candidates may be null or empty; getLyrics treats both as no lyrics.
     */
    class SearchResult {
        public List<Candidate> candidates;
    }

    class Candidate {
        /**
         * id and accesskey are passed back unchanged to download.
         */
        public String id;
        public String accesskey;
    }

    class Download {
        /** The LRC text, base64-encoded. */
        public String content;
    }
}
