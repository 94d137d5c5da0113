/*
 * Implements ApiService in two halves. Song, album, artist, queue and search queries go to the
 * loader classes with the application as context. Artist info and lyrics go through the
 * Retrofit-built LastFmApi and LyricsApi clients. Each method only builds and returns an
 * Observable, and threading is left to whoever subscribes.
 */
package com.renbevo.freemusic.network;

import android.util.Base64;

import com.renbevo.freemusic.AppApplication;
import com.renbevo.freemusic.PlaylistManager;
import com.renbevo.freemusic.api.model.ArtistInfo;
import com.renbevo.freemusic.loader.AlbumLoader;
import com.renbevo.freemusic.loader.AlbumSongLoader;
import com.renbevo.freemusic.loader.ArtistLoader;
import com.renbevo.freemusic.loader.ArtistSongLoader;
import com.renbevo.freemusic.loader.SearchLoader;
import com.renbevo.freemusic.loader.SongLoader;
import com.renbevo.freemusic.mvp.model.Album;
import com.renbevo.freemusic.mvp.model.Artist;
import com.renbevo.freemusic.mvp.model.Song;
import com.renbevo.freemusic.network.api.ApiService;
import com.renbevo.freemusic.network.api.LastFmApi;
import com.renbevo.freemusic.network.api.LyricsApi;
import com.renbevo.freemusic.provider.SongIdStore;

import java.nio.charset.Charset;
import java.util.List;

import retrofit2.Retrofit;
import rx.Observable;
import rx.functions.Func1;

/**
 * Answers local questions from the media database through the loaders and remote ones through
 * Last.fm and the lyrics service.
 */
public class ApiServiceImpl implements ApiService {

    /**
     * Sent as the api_key query parameter on every artist info request.
     */
    private static final String LASTFM_API_KEY = "YOUR_LASTFM_API_KEY";

    private final AppApplication application;
    private final LastFmApi lastFmApi;
    private final LyricsApi lyricsApi;

    public ApiServiceImpl(AppApplication application, Retrofit lastFmRetrofit, Retrofit lyricsRetrofit) {
        this.application = application;
        this.lastFmApi = lastFmRetrofit.create(LastFmApi.class);
        this.lyricsApi = lyricsRetrofit.create(LyricsApi.class);
    }

    @Override
    public Observable<List<Song>> getAllSongs() {
        return SongLoader.getAllSongs(application);
    }

    @Override
    public Observable<List<Album>> getAlbums(String action) {
        // The literal is on the left, so a null action never throws; it falls through to all
        // albums. For navigate_playlist_favourate, the favourites ids are read from SongIdStore
        // newest first and handed to AlbumLoader.
        if ("navigate_playlist_favourate".equals(action)) {
            return AlbumLoader.getAlbumsForSongIds(application,
                    SongIdStore.getInstance(application).getSongIds(SongIdStore.FAVOURITES));
        }
        if ("navigate_playlist_recentplay".equals(action)) {
            return AlbumLoader.getAlbumsForSongIds(application,
                    SongIdStore.getInstance(application).getSongIds(SongIdStore.RECENTLY_PLAYED));
        }
        // Any other action, null included, returns every album.
        return AlbumLoader.getAllAlbums(application);
    }

    @Override
    public Observable<List<Artist>> getAllArtists() {
        return ArtistLoader.getAllArtists(application);
    }

    @Override
    public Observable<List<Song>> getSongsForAlbum(long albumId) {
        return AlbumSongLoader.getSongsForAlbum(application, albumId);
    }

    @Override
    public Observable<List<Song>> getSongsForArtist(long artistId) {
        return ArtistSongLoader.getSongsForArtist(application, artistId);
    }

    @Override
    public Observable<List<Song>> getQueueSongs() {
        // The queue is read from PlaylistManager when this method runs, not when the Observable is
        // subscribed.
        return SongLoader.getSongsForIds(application, PlaylistManager.getQueue());
    }

    @Override
    public Observable<List<Object>> search(String query) {
        return SearchLoader.search(application, query);
    }

    @Override
    public Observable<ArtistInfo> getArtistInfo(String artistName) {
        return lastFmApi.getArtistInfo(artistName, LASTFM_API_KEY);
    }

    /**
     * Downloads the first candidate of the search; the service sends the LRC text base64-encoded.
     */
    @Override
    public Observable<String> getLyrics(String title, String artist, long durationMs) {
        // Two requests are chained: a search, then a download of its first hit. The keyword joins
        // artist and title, so artist A with title B searches for "A - B".
        return lyricsApi.search(artist + " - " + title, durationMs)
                .flatMap(new Func1<LyricsApi.SearchResult, Observable<String>>() {
                    @Override
                    public Observable<String> call(LyricsApi.SearchResult result) {
                        // A missing or empty candidate list ends with "" rather than an error, so
                        // subscribers get an empty string for no lyrics.
                        if (result.candidates == null || result.candidates.isEmpty()) {
                            return Observable.just("");
                        }
                        LyricsApi.Candidate candidate = result.candidates.get(0);
                        return lyricsApi.download(candidate.id, candidate.accesskey)
                                .map(new Func1<LyricsApi.Download, String>() {
                                    @Override
                                    public String call(LyricsApi.Download download) {
                                        // A null content also yields "". Otherwise the text is
                                        // base64-decoded and read as UTF-8. Malformed base64 makes
                                        // decode throw inside map, and RxJava passes that to the
                                        // subscriber's onError.
                                        return download.content == null ? ""
                                                : new String(Base64.decode(download.content, Base64.DEFAULT), Charset.forName("UTF-8"));
                                    }
                                });
                    }
                });
    }
}
