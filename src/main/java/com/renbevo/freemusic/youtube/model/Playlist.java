package com.renbevo.freemusic.youtube.model;

/**
 * A YouTube playlist, held in a PlayListGroup.
 */
public class Playlist {
}
