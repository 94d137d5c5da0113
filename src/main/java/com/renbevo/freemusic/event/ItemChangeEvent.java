package com.renbevo.freemusic.event;

/**
 * Posted on the EventBus when the playing track or the queue changes.
 */
public class ItemChangeEvent {
}
