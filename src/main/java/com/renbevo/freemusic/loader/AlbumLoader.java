/*
 * Turns MediaStore album rows, or a set of song ids, into Album lists wrapped in Observables.
 * getAllAlbums reads the album table through load. getAlbumsForSongIds instead groups the songs
 * that SongLoader finds for the ids, so its counts reflect only those songs.
 */
package com.renbevo.freemusic.loader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.renbevo.freemusic.mvp.model.Album;
import com.renbevo.freemusic.mvp.model.Song;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Reads the albums of the media database.
 */
public class AlbumLoader {

    /**
     * Every album, by title.
     */
    public static Observable<List<Album>> getAllAlbums(final Context context) {
        // fromCallable defers the query until subscription, so it runs on whatever scheduler the
        // subscriber chooses.
        return Observable.fromCallable(new Callable<List<Album>>() {
            @Override
            public List<Album> call() {
                return load(context, null, null);
            }
        });
    }

    /**
     * The albums of the given songs, in the order their first song has among the ids; each counts
     * only those songs.
     */
    public static Observable<List<Album>> getAlbumsForSongIds(final Context context, final long[] songIds) {
        return Observable.fromCallable(new Callable<List<Album>>() {
            @Override
            public List<Album> call() {
                // Insertion order keeps albums in the order their first song appears; e.g. ids 5,
                // 9, 7 with 5 and 7 on album A and 9 on album B give A with 2 songs, then B with
                // 1.
                Map<Long, Album> albums = new LinkedHashMap<>();
                for (Song song : SongLoader.loadSongsForIds(context, songIds)) {
                    Album album = albums.get(song.albumId);
                    if (album == null) {
                        album = new Album();
                        album.id = song.albumId;
                        album.title = song.albumName;
                        album.artistId = song.artistId;
                        album.artistName = song.artistName;
                        albums.put(song.albumId, album);
                    }
                    album.songCount++;
                }
                return new ArrayList<>(albums.values());
            }
        });
    }

    /**
     * Shared with SearchLoader; a null selection reads every album, sorted by album title.
     */
    static List<Album> load(Context context, String selection, String[] args) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM,
                        MediaStore.Audio.Albums.ARTIST_ID, MediaStore.Audio.Albums.ARTIST,
                        MediaStore.Audio.Albums.NUMBER_OF_SONGS},
                selection, args, MediaStore.Audio.Albums.ALBUM);
        List<Album> albums = new ArrayList<>();
        // A null cursor yields an empty list; columns are read by their position in the
        // projection, so reordering it means changing the indices below.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Album album = new Album();
                album.id = cursor.getLong(0);
                album.title = cursor.getString(1);
                album.artistId = cursor.getLong(2);
                album.artistName = cursor.getString(3);
                album.songCount = cursor.getInt(4);
                albums.add(album);
            }
            cursor.close();
        }
        return albums;
    }
}
