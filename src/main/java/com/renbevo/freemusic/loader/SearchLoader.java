/*
 * Runs one text search over the media database as a deferred Observable. It returns a mixed list
 * of Song, Album and Artist objects in that group order, with each group sorted by its own title
 * or name.
 */
package com.renbevo.freemusic.loader;

import android.content.Context;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Finds the songs, then the albums, then the artists whose title or name contains the query.
 */
public class SearchLoader {

    public static Observable<List<Object>> search(final Context context, final String query) {
        return Observable.fromCallable(new Callable<List<Object>>() {
            @Override
            public List<Object> call() {
                List<Object> results = new ArrayList<>();
                // A null or empty query returns an empty list without touching the database.
                if (query == null || query.isEmpty()) {
                    return results;
                }
                // The % wrapping makes LIKE a substring match; e.g. love becomes %love%, matching
                // any title containing it. The same one-element args array serves all three
                // queries.
                String[] args = {"%" + query + "%"};
                results.addAll(SongLoader.load(context, MediaStore.Audio.Media.TITLE + " LIKE ?", args,
                        MediaStore.Audio.Media.TITLE));
                results.addAll(AlbumLoader.load(context, MediaStore.Audio.Albums.ALBUM + " LIKE ?", args));
                results.addAll(ArtistLoader.load(context, MediaStore.Audio.Artists.ARTIST + " LIKE ?", args));
                return results;
            }
        });
    }
}
