package com.renbevo.freemusic.mvp.contract;

/**
 * The artist module's contract; nothing calls its adapter's members.
 */
public interface ArtistContract {

    interface Adapter {
    }
}
