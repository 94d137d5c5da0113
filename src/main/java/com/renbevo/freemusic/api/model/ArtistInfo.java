/*
 * Gson fills mArtist from the answer's top-level "artist" object.
 */
package com.renbevo.freemusic.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Last.fm's answer to artist.getinfo.
 */
public class ArtistInfo {

    @SerializedName("artist")
    public LastFmArtist mArtist;
}
