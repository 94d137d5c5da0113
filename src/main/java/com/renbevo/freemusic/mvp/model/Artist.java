package com.renbevo.freemusic.mvp.model;

/**
 * One artist of the device's media database.
 */
public class Artist {
    /**
     * Song.artistId refers to this id, and the artist screens load by it.
     */
    public long id;
    public String name;
    public int albumCount;
    public int songCount;
}
