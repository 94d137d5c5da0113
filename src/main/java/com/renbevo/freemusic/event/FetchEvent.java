package com.renbevo.freemusic.event;

/**
 * Posted on the EventBus when songs leave the favourites or recently played lists.
 */
public class FetchEvent {
}
