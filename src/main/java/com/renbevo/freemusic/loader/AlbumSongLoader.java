/*
 * Narrows SongLoader's music query to one album id, sorted by track number and then title, as a
 * deferred Observable.
 */
package com.renbevo.freemusic.loader;

import android.content.Context;
import android.provider.MediaStore;

import com.renbevo.freemusic.mvp.model.Song;

import java.util.List;

import rx.Observable;

/**
 * Reads the tracks of one album, in track order.
 */
public class AlbumSongLoader {

    public static Observable<List<Song>> getSongsForAlbum(Context context, long albumId) {
        // The id travels as a bound argument rather than being spliced into the selection text.
        return SongLoader.query(context, MediaStore.Audio.Media.ALBUM_ID + " = ?",
                new String[]{String.valueOf(albumId)},
                MediaStore.Audio.Media.TRACK + ", " + MediaStore.Audio.Media.TITLE);
    }
}
