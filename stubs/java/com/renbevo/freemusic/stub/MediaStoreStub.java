package com.renbevo.freemusic.stub;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Stand-in for the device's media database (not part of the app): a ContentProvider on authority
 * "media" keeping an in-memory SQLite database with the MediaStore audio, album, artist, playlist and
 * playlist-member URIs of the "external" volume. Albums and artists are views over the audio table;
 * an inserted song gets the album_id and artist_id of its album and artist name (new ids for new names).
 * Robolectric has no media provider: runs and tests register this one with
 * {@code Robolectric.setupContentProvider(MediaStoreStub.class, "media")}, then insert songs through
 * {@code MediaStore.Audio.Media.EXTERNAL_CONTENT_URI} (title, artist, album, duration, _data).
 */
public class MediaStoreStub extends ContentProvider {

    private static final int AUDIO = 1, ALBUMS = 2, ARTISTS = 3, PLAYLISTS = 4, MEMBERS = 5, BY_ID = 16;
    private static final String[] TABLES = {null, "audio", "albums", "artists", "playlists", "audio_playlists"};
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI("media", "external/audio/media", AUDIO);
        MATCHER.addURI("media", "external/audio/media/#", AUDIO | BY_ID);
        MATCHER.addURI("media", "external/audio/albums", ALBUMS);
        MATCHER.addURI("media", "external/audio/albums/#", ALBUMS | BY_ID);
        MATCHER.addURI("media", "external/audio/artists", ARTISTS);
        MATCHER.addURI("media", "external/audio/artists/#", ARTISTS | BY_ID);
        MATCHER.addURI("media", "external/audio/playlists", PLAYLISTS);
        MATCHER.addURI("media", "external/audio/playlists/#", PLAYLISTS | BY_ID);
        MATCHER.addURI("media", "external/audio/playlists/#/members", MEMBERS);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, artist TEXT,"
                        + " album TEXT, album_id INTEGER, artist_id INTEGER, duration INTEGER, _data TEXT,"
                        + " is_music INTEGER DEFAULT 1, track INTEGER DEFAULT 0)");
                db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
                db.execSQL("CREATE TABLE audio_playlists_map (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " audio_id INTEGER, playlist_id INTEGER, play_order INTEGER)");
                db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album, artist, artist_id,"
                        + " count(*) AS numsongs FROM audio GROUP BY album_id");
                db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist, count(DISTINCT album_id)"
                        + " AS number_of_albums, count(*) AS number_of_tracks FROM audio GROUP BY artist_id");
                db.execSQL("CREATE VIEW audio_playlists AS SELECT m._id AS _id, m.audio_id AS audio_id,"
                        + " m.playlist_id AS playlist_id, m.play_order AS play_order, a.title AS title,"
                        + " a.artist AS artist, a.album AS album, a.album_id AS album_id, a.artist_id AS artist_id,"
                        + " a.duration AS duration, a._data AS _data, a.is_music AS is_music, a.track AS track"
                        + " FROM audio_playlists_map m JOIN audio a ON a._id = m.audio_id");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = match(uri);
        return helper.getReadableDatabase().query(TABLES[match & ~BY_ID], projection, selection(match, selection),
                args(uri, match, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = match(uri);
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues row = new ContentValues(values);
        if (match == AUDIO) {
            putId(db, row, "album_id", "album");
            putId(db, row, "artist_id", "artist");
        } else if (match == MEMBERS) {
            row.put("playlist_id", Long.parseLong(uri.getPathSegments().get(3)));
        }
        return ContentUris.withAppendedId(uri, db.insertOrThrow(writableTable(match), null, row));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = match(uri);
        return helper.getWritableDatabase().update(writableTable(match), values, selection(match, selection),
                args(uri, match, selectionArgs));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = match(uri);
        return helper.getWritableDatabase().delete(writableTable(match), selection(match, selection),
                args(uri, match, selectionArgs));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    private static int match(Uri uri) {
        int match = MATCHER.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return match;
    }

    private static String writableTable(int match) {
        return match == MEMBERS ? "audio_playlists_map" : TABLES[match & ~BY_ID];
    }

    private static boolean narrowed(int match) {
        return (match & BY_ID) != 0 || match == MEMBERS;
    }

    /**
     * The selection narrowed to the row id, or to the playlist of a members URI.
     */
    private static String selection(int match, String selection) {
        return narrowed(match)
                ? DatabaseUtils.concatenateWhere(selection, (match == MEMBERS ? "playlist_id" : "_id") + " = ?")
                : selection;
    }

    private static String[] args(Uri uri, int match, String[] selectionArgs) {
        return narrowed(match)
                ? DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getPathSegments().get(3)})
                : selectionArgs;
    }

    /**
     * Gives the row the id already used for its name in the audio table, or the next free one.
     */
    private static void putId(SQLiteDatabase db, ContentValues row, String idColumn, String nameColumn) {
        if (row.containsKey(idColumn)) {
            return;
        }
        String name = row.getAsString(nameColumn);
        long id = DatabaseUtils.longForQuery(db, "SELECT ifnull((SELECT " + idColumn + " FROM audio WHERE "
                + nameColumn + " = ? LIMIT 1), (SELECT ifnull(max(" + idColumn + "), 0) + 1 FROM audio))",
                new String[]{name == null ? "" : name});
        row.put(idColumn, id);
    }
}
