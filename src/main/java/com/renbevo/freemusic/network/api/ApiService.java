package com.renbevo.freemusic.network.api;

import com.renbevo.freemusic.api.model.ArtistInfo;
import com.renbevo.freemusic.mvp.model.Album;
import com.renbevo.freemusic.mvp.model.Artist;
import com.renbevo.freemusic.mvp.model.Song;

import java.util.List;

/**
 * Every question the presenters ask: local ones answered from the media database, remote ones
 * from Last.fm and the lyrics service.
 */
public interface ApiService {

    /**
     * Every song of the media database.
     */
    rx.Observable<List<Song>> getAllSongs();

    /**
     * All albums, or the albums of the favourites or recently played songs when action is
     * navigate_playlist_favourate or navigate_playlist_recentplay.
     */
    rx.Observable<List<Album>> getAlbums(String action);

    rx.Observable<List<Artist>> getAllArtists();

    /**
     * albumId is an Album.id; only that album's songs come back.
     */
    rx.Observable<List<Song>> getSongsForAlbum(long albumId);

    /**
     * artistId is an Artist.id; only that artist's songs come back.
     */
    rx.Observable<List<Song>> getSongsForArtist(long artistId);

    /**
     * The songs of the service's play queue, in queue order.
     */
    rx.Observable<List<Song>> getQueueSongs();

    /**
     * Songs, albums and artists whose title or name contains the query; nothing for an empty one.
     */
    rx.Observable<List<Object>> search(String query);

    /**
     * Last.fm's artist.getinfo result for the name, with its artwork URLs.
     */
    rx.Observable<ArtistInfo> getArtistInfo(String artistName);

    /**
     * The song's lyrics as LRC text ("[mm:ss.xx]line" rows); empty when none are found.
     */
    rx.Observable<String> getLyrics(String title, String artist, long durationMs);
}
