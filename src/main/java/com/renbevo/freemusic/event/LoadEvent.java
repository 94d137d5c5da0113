package com.renbevo.freemusic.event;

/**
 * Posted on the EventBus when storage read access is granted.
 */
public class LoadEvent {
}
