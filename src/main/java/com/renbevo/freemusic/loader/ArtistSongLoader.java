/*
 * Narrows SongLoader's music query to one artist id, ordered by album name and then track number,
 * as a deferred Observable.
 */
package com.renbevo.freemusic.loader;

import android.content.Context;
import android.provider.MediaStore;

import com.renbevo.freemusic.mvp.model.Song;

import java.util.List;

import rx.Observable;

/**
 * Reads the tracks of one artist, by album and then track.
 */
public class ArtistSongLoader {

    public static Observable<List<Song>> getSongsForArtist(Context context, long artistId) {
        // Sorting by album name first keeps each album's tracks together.
        return SongLoader.query(context, MediaStore.Audio.Media.ARTIST_ID + " = ?",
                new String[]{String.valueOf(artistId)},
                MediaStore.Audio.Media.ALBUM + ", " + MediaStore.Audio.Media.TRACK);
    }
}
