package com.renbevo.freemusic.event;

/**
 * Posted on the EventBus when songs are deleted.
 */
public class RefreshEvent {
}
