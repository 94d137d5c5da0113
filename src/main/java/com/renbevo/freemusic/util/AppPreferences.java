/*
 * Reads and writes the app's settings in the default shared preferences through one shared
 * instance. Each getter supplies its own default when the key was never written. Artist artwork
 * JSON is stored under one key per artist id.
 */
package com.renbevo.freemusic.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, kept in the default shared preferences.
 */
public class AppPreferences {

    public static final String ADS_ENABLED = "ads_enabled";
    public static final String AD_DELAY_MINUTES = "ad_delay_minutes";
    public static final String SECOND_AD_DELAY_MINUTES = "second_ad_delay_minutes";
    public static final String ARTISTS_IN_GRID = "artists_in_grid";
    public static final String LASTFM_BASE_URL = "lastfm_base_url";
    public static final String LYRICS_BASE_URL = "lyrics_base_url";
    public static final String DARK_THEME = "dark_theme";
    private static final String ARTIST_ART = "artist_art_";

    /**
     * Created by the first getInstance call; later calls ignore their context.
     */
    private static AppPreferences instance;
    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        // Built from the application context so the instance does not hold on to an Activity.
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * synchronized so two first calls cannot build two instances.
     */
    public static synchronized AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public void setOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // SharedPreferences keeps only a weak reference to the listener, so the caller has to keep
        // it reachable.
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public boolean isAdsEnabled() {
        // Ads are on unless the setting was turned off.
        return preferences.getBoolean(ADS_ENABLED, true);
    }

    public int getAdDelayMinutes() {
        // 0 when never set, as is the second delay below.
        return preferences.getInt(AD_DELAY_MINUTES, 0);
    }

    public int getSecondAdDelayMinutes() {
        return preferences.getInt(SECOND_AD_DELAY_MINUTES, 0);
    }

    public boolean isArtistsInGrid() {
        return preferences.getBoolean(ARTISTS_IN_GRID, true);
    }

    /**
     * The cached artwork JSON of the artist, empty when none is cached.
     */
    public String getArtistArtJson(long artistId) {
        // The key is the prefix plus the id, so artist 42 is read from artist_art_42.
        return preferences.getString(ARTIST_ART + artistId, "");
    }

    public void setArtistArtJson(long artistId, String json) {
        // apply writes to disk in the background, while the in-memory value is visible at once.
        preferences.edit().putString(ARTIST_ART + artistId, json).apply();
    }

    /** Set by the dark_theme switch of the theme settings. */
    public boolean isDarkTheme() {
        return preferences.getBoolean(DARK_THEME, false);
    }

    public String getLastFmBaseUrl() {
        // The stored value, else the public Last.fm API root.
        return preferences.getString(LASTFM_BASE_URL, "https://ws.audioscrobbler.com/2.0/");
    }

    public String getLyricsBaseUrl() {
        return preferences.getString(LYRICS_BASE_URL, "http://lyrics.kugou.com/");
    }
}
