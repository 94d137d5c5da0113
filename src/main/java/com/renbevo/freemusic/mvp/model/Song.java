package com.renbevo.freemusic.mvp.model;

/**
 * One track of the device's media database.
 */
public class Song {
    public long id;
    public String title;
    public String artistName;
    public String albumName;
    public long albumId;
    public long artistId;
    public String path;
    public int duration;
}
