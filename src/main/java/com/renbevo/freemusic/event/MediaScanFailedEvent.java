package com.renbevo.freemusic.event;

/**
 * Posted on the EventBus when the media scan fails.
 */
public class MediaScanFailedEvent {
}
