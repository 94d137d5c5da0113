package com.renbevo.freemusic.mvp.model;

/**
 * The artwork URLs of one artist, from the smallest to the largest; cached as JSON.
 */
public class ArtistArt {
    private String small;
    private String medium;
    private String large;
    private String extraLarge;

    /**
     * Arguments go smallest first. Any of them may be null and is returned as stored.
     */
    public ArtistArt(String small, String medium, String large, String extraLarge) {
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.extraLarge = extraLarge;
    }

    public String getSmallUrl() {
        return small;
    }

    public String getLargeUrl() {
        return large;
    }
}
