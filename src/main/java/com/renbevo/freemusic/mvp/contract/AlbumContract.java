package com.renbevo.freemusic.mvp.contract;

/**
 * The album module's contract; nothing calls its adapter's members.
 */
public interface AlbumContract {

    /**
     * Empty, so an implementer such as AlbumAdapterImpl needs no methods.
     */
    interface Adapter {
    }
}
