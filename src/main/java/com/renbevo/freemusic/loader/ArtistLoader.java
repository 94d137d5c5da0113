/*
 * Reads MediaStore artist rows into Artist objects with album and track counts. getAllArtists
 * wraps the whole table in a deferred Observable, and load serves both it and SearchLoader.
 */
package com.renbevo.freemusic.loader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.renbevo.freemusic.mvp.model.Artist;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Reads the artists of the media database.
 */
public class ArtistLoader {

    /**
     * Every artist, by name.
     */
    public static Observable<List<Artist>> getAllArtists(final Context context) {
        // Nothing is queried until the Observable is subscribed.
        return Observable.fromCallable(new Callable<List<Artist>>() {
            @Override
            public List<Artist> call() {
                return load(context, null, null);
            }
        });
    }

    /**
     * A null selection and null args read every artist; rows come sorted by artist name.
     */
    static List<Artist> load(Context context, String selection, String[] args) {
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Artists._ID, MediaStore.Audio.Artists.ARTIST,
                        MediaStore.Audio.Artists.NUMBER_OF_ALBUMS, MediaStore.Audio.Artists.NUMBER_OF_TRACKS},
                selection, args, MediaStore.Audio.Artists.ARTIST);
        List<Artist> artists = new ArrayList<>();
        // A null cursor gives an empty list; indices 0 to 3 follow the projection order above,
        // with the track count filling songCount.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Artist artist = new Artist();
                artist.id = cursor.getLong(0);
                artist.name = cursor.getString(1);
                artist.albumCount = cursor.getInt(2);
                artist.songCount = cursor.getInt(3);
                artists.add(artist);
            }
            cursor.close();
        }
        return artists;
    }
}
