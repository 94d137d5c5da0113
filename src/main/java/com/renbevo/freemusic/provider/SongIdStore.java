/*
 * SQLite store of song ids in named lists, held in one song_ids table whose list column separates
 * favourites from recently played. One process-wide instance serialises its own methods through
 * synchronized. add keeps a single row per song per list by deleting before inserting, and
 * getSongIds reads the ids back newest first.
 */
package com.renbevo.freemusic.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The favourites and recently played lists: song ids by list name, newest first, one row per song.
 */
public class SongIdStore extends SQLiteOpenHelper {

    public static final String FAVOURITES = "favourites";
    public static final String RECENTLY_PLAYED = "recent";

    private static SongIdStore instance;

    private SongIdStore(Context context) {
        super(context, "song_ids.db", null, 1);
    }

    /**
     * Holding the application context keeps the singleton from pinning an activity. Later calls
     * ignore their context argument.
     */
    public static synchronized SongIdStore getInstance(Context context) {
        if (instance == null) {
            instance = new SongIdStore(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE song_ids (_id INTEGER PRIMARY KEY AUTOINCREMENT, list TEXT NOT NULL,"
                + " song_id INTEGER NOT NULL, time INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Puts the song at the top of the list; an earlier row of the same song goes.
     */
    public synchronized void add(String list, long songId) {
        // The delete and insert share one transaction, so a throw before setTransactionSuccessful
        // rolls both back.
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            db.delete("song_ids", "list = ? AND song_id = ?", new String[]{list, String.valueOf(songId)});
            ContentValues values = new ContentValues(3);
            values.put("list", list);
            values.put("song_id", songId);
            // Time sets the order. For example, adding 5 at 100, then 7 at 100, then 5 again at
            // 200 leaves rows 7@100 and 5@200, which read back as [5, 7].
            values.put("time", System.currentTimeMillis());
            db.insert("song_ids", null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public synchronized void remove(String list, long[] ids) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // Ids that are not in the list delete nothing.
            for (long id : ids) {
                db.delete("song_ids", "list = ? AND song_id = ?", new String[]{list, String.valueOf(id)});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public synchronized long[] getSongIds(String list) {
        Cursor cursor = getReadableDatabase().query("song_ids", new String[]{"song_id"}, "list = ?",
                new String[]{list}, null, null, "time DESC, _id DESC");
        try {
            // The array is sized from the row count, so an empty or unknown list gives a
            // zero-length array.
            long[] ids = new long[cursor.getCount()];
            for (int i = 0; cursor.moveToNext(); i++) {
                ids[i] = cursor.getLong(0);
            }
            return ids;
        } finally {
            cursor.close();
        }
    }
}
