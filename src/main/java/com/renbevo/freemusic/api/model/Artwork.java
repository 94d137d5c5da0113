package com.renbevo.freemusic.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * One image URL of an artist and its size name (small, medium, large, extralarge, mega).
 */
public class Artwork {

    /**
     * Each image object keeps its URL under the key "#text".
     */
    @SerializedName("#text")
    public String mUrl;

    @SerializedName("size")
    public String mSize;
}
