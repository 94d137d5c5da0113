package com.renbevo.freemusic.event;

/**
 * Posted on the EventBus when a playlist is created.
 */
public class PlaylistChangedEvent {
}
