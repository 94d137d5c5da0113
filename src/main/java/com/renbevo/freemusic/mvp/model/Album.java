package com.renbevo.freemusic.mvp.model;

/**
 * One album of the device's media database.
 */
public class Album {
    /**
     * Song.albumId refers to this id, and the album detail screen loads by it.
     */
    public long id;
    public String title;
    public long artistId;
    public String artistName;
    public int songCount;
}
