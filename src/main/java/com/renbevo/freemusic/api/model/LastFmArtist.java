package com.renbevo.freemusic.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The artist of an artist.getinfo answer, with its images from the smallest to the largest.
 */
public class LastFmArtist {

    @SerializedName("name")
    public String mName;

    /**
     * Null when the answer has no image array; otherwise the last entry is the largest.
     */
    @SerializedName("image")
    public List<Artwork> mArtwork;
}
