/*
 * Loads music tracks from MediaStore into Song objects. Every entry point funnels into load, which
 * prefixes the caller's selection with a fixed music filter and maps rows by the PROJECTION order.
 * query and getSongsForIds wrap that work in Observables that defer it until subscription.
 * loadSongsForIds builds an IN selection from the ids and then restores the ids' own order, which
 * AlbumLoader's grouping depends on.
 */
package com.renbevo.freemusic.loader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.renbevo.freemusic.mvp.model.Song;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Reads the music tracks of the media database.
 */
public class SongLoader {

    /**
     * Column order matters: load reads each field by its index here, 0 for the id through 7 for
     * the duration.
     */
    private static final String[] PROJECTION = {
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DURATION
    };

    /**
     * Every music track, by title.
     */
    public static Observable<List<Song>> getAllSongs(final Context context) {
        return query(context, null, null, MediaStore.Audio.Media.TITLE);
    }

    /**
     * The tracks of the given ids in the ids' order; ids not in the database are left out.
     */
    public static Observable<List<Song>> getSongsForIds(final Context context, final long[] ids) {
        return Observable.fromCallable(new Callable<List<Song>>() {
            @Override
            public List<Song> call() {
                return loadSongsForIds(context, ids);
            }
        });
    }

    /**
     * One placeholder per id; e.g. ids {3, 8} give args ["3", "8"] and marks "?,?".
     */
    static List<Song> loadSongsForIds(Context context, long[] ids) {
        String[] args = new String[ids.length];
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            args[i] = String.valueOf(ids[i]);
            marks.append(i == 0 ? "?" : ",?");
        }
        // sortOrder is null, so rows come in the provider's default order; they are indexed by id
        // and then re-read in the ids' order, so a repeated id yields its song twice and an id
        // with no row is skipped.
        Map<Long, Song> byId = new HashMap<>();
        for (Song song : load(context, MediaStore.Audio.Media._ID + " IN (" + marks + ")", args, null)) {
            byId.put(song.id, song);
        }
        List<Song> songs = new ArrayList<>();
        for (long id : ids) {
            if (byId.containsKey(id)) {
                songs.add(byId.get(id));
            }
        }
        return songs;
    }

    /**
     * The music tracks matching the selection, in the given order.
     */
    static Observable<List<Song>> query(final Context context, final String selection, final String[] args,
                                        final String sortOrder) {
        return Observable.fromCallable(new Callable<List<Song>>() {
            @Override
            public List<Song> call() {
                return load(context, selection, args, sortOrder);
            }
        });
    }

    static List<Song> load(Context context, String selection, String[] args, String sortOrder) {
        // The fixed filter holds the first two placeholders, so the caller's args are appended
        // after its two values and must match the caller's own placeholders one to one.
        String musicSelection = MediaStore.Audio.Media.IS_MUSIC + " = ? AND " + MediaStore.Audio.Media.TITLE + " != ?";
        List<String> allArgs = new ArrayList<>(Arrays.asList("1", ""));
        // With a null selection any args are ignored and only the filter applies.
        if (selection != null) {
            musicSelection += " AND " + selection;
            allArgs.addAll(Arrays.asList(args));
        }
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                PROJECTION, musicSelection, allArgs.toArray(new String[0]), sortOrder);
        List<Song> songs = new ArrayList<>();
        // A null cursor yields an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Song song = new Song();
                song.id = cursor.getLong(0);
                song.title = cursor.getString(1);
                song.artistName = cursor.getString(2);
                song.albumName = cursor.getString(3);
                song.albumId = cursor.getLong(4);
                song.artistId = cursor.getLong(5);
                song.path = cursor.getString(6);
                song.duration = cursor.getInt(7);
                songs.add(song);
            }
            cursor.close();
        }
        return songs;
    }
}
