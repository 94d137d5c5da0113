package com.renbevo.freemusic.mvp.contract;

/**
 * The artist listing; its adapter carries no calls of its own.
 */
public interface ListingContract {

    interface Adapter {
    }
}
