/*
 * Turns the song list emitted by SongLoader into an array of file paths for MediaScanAction,
 * keeping the order of the list.
 */
package com.renbevo.freemusic;

import com.renbevo.freemusic.mvp.model.Song;

import java.util.ArrayList;
import java.util.List;

class SongPathMapper implements rx.functions.Func1 {

    final AppApplication app;

    SongPathMapper(AppApplication app) {
        this.app = app;
    }

    @Override
    public Object call(Object songs) {
        // Because Func1 is used as a raw type, the input arrives as Object and is cast to
        // List<Song>; any other input throws ClassCastException.
        return toPaths((List<Song>) songs);
    }

    public String[] toPaths(List<Song> songs) {
        List<String> paths = new ArrayList<>();
        int i = 0;
        for (Song song : songs) {
            // i always equals the current size of paths, so each path is appended at the end. An
            // empty song list yields an empty array.
            paths.add(i, song.path);
            i++;
        }
        return paths.toArray(new String[0]);
    }
}
